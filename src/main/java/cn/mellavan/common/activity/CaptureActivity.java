/*
 * Scans QR codes from the camera. A full-screen SurfaceView is created; once its surface exists
 * the camera permission is requested, then the camera is opened and its preview is sent to the
 * surface and to this activity. Each preview frame is decoded with zxing's QR reader; frames
 * without a code are skipped, and the first decoded text releases the camera, is broadcast and
 * closes the screen. The camera field is shared by the preview setup, the frame callback and
 * surface teardown, and releaseCamera nulls it so the camera is released only once.
 */
package cn.mellavan.common.activity;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.List;

import cn.mellavan.common.base.CustomActivity;

/**
 * 扫二维码：相机预览帧用 zxing 解码，解出后发广播 cn.mellavan.scbiz.qrcode（extra result）并关闭
 */
public class CaptureActivity extends CustomActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        checkpressmision(new String[]{Manifest.permission.CAMERA}, new PermissionListener() {
            @Override
            public void onGranted() {
                try {
                    // Opening waits for surfaceCreated because setPreviewDisplay needs a live
                    // holder; any failure while opening or setting up shows a toast and closes the
                    // screen.
                    camera = Camera.open();
                    camera.setPreviewDisplay(holder);
                    // Rotates only the on-screen preview 90 degrees for portrait; the frame bytes
                    // handed to onPreviewFrame keep the camera's own orientation.
                    camera.setDisplayOrientation(90);
                    camera.setPreviewCallback(CaptureActivity.this);
                    camera.startPreview();
                } catch (IOException | RuntimeException e) {
                    Toast.makeText(CaptureActivity.this, "无法打开相机", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                Toast.makeText(CaptureActivity.this, "未获取到相机权限", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The crop covers the whole preview frame, at the width and height the camera reports,
        // with no mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        com.google.zxing.Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return; // 这一帧没有可识别的二维码
        }
        // The camera is released before the broadcast and finish so that no later frame is decoded
        // and sent again after a hit.
        releaseCamera();
        sendBroadcast(new Intent("cn.mellavan.scbiz.qrcode").putExtra("result", result.getText()));
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            // Clearing the callback before stopPreview keeps frames from reaching onPreviewFrame
            // during teardown.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}

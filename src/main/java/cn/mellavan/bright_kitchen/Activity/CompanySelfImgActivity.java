/*
 * Lets the user take a selfie with the front camera, shown live in a SurfaceView, and a background
 * photo with the system camera app, then hands both file paths on. The surface callbacks open,
 * switch and release the camera. A shutter tap autofocuses and takes a picture, and the jpeg
 * callback writes a rotated copy and sets selfFilePath. A tap on the background preview checks
 * permissions and launches the capture intent; its result sets backgroundFilePath and
 * bitmapBackground, which the rotate button keeps turning. Confirm needs both paths, then returns
 * them with result code 10 or forwards them to CompanySelfAddActivity2.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.scbiz.app.ui.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CompanySelfImgActivity extends CustomActivity implements SurfaceHolder.Callback, EasyPermissions.PermissionCallbacks {
    private static final String TAG = "CompanySelfImgActivity";
    // Request code of the background photo capture
    private static final int IMAGE_CAPTURE_BACK = 400;
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(com.gallerix.y_15_self_check.R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.food_common_title_bar_right_tv)
    TextView foodCommonTitleBarRightTv;
    @BindView(R.id.food_common_title_bar_right_image)
    ImageView foodCommonTitleBarRightImage;
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout commonTitleBarLayoutRight;
    @BindView(com.gallerix.y_15_self_check.R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.company_self_img_surface)
    SurfaceView companySelfImgSurface;
    @BindView(R.id.company_self_img_face_shot_tv)
    TextView companySelfImgFaceShotTv;
    @BindView(R.id.company_self_img_btn)
    TextView companySelfImgBtn;
    @BindView(R.id.company_self_img_preview_img)
    ImageView companySelfImgPreviewImg;
    @BindView(R.id.company_background_img_preview_img)
    ImageView companyBackgroundImgPreviewImg;
    private Context mContext;
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * Built once in onCreate and passed to each takePicture call; writing the selfie file happens
     * only in this callback.
     */
    Camera.PictureCallback jpeg;

    /**
     * Path of the latest saved selfie; stays null until a shot is written, and confirm treats null
     * or fewer than four characters as no selfie.
     */
    private String selfFilePath;
    /**
     * Orientation-corrected background bitmap; the rotate button turns this bitmap rather than
     * rereading the file, so it is set together with backgroundFilePath.
     */
    Bitmap bitmapBackground;
    private String backgroundFilePath;
    private Uri imageUri;
    /**
     * File handed to the camera app; it must still be set when onActivityResult runs, because the
     * photo is read back from it.
     */
    File outputImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // A fixed orientation means device rotation causes no configuration change, so the open
        // camera and the chosen paths are not lost to a recreated activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_company_self_img);
        ButterKnife.bind(this);
        // A "title" extra, when present, replaces the default title text.
        if (getIntent().getStringExtra("title") != null) {
            String title = getIntent().getStringExtra("title");
            ccwbCommonTitleBarTvTitle.setText(title);
        } else {
            ccwbCommonTitleBarTvTitle.setText("图片素材");
        }
        // The preview cannot start until the surface exists, so opening the camera waits for the
        // surfaceCreated callback registered here.
        holder = companySelfImgSurface.getHolder();
        holder.addCallback(this);
        // Newer Android versions ignore this and set the type automatically; it affects only older
        // devices showing a camera preview.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        jpeg = new Camera.PictureCallback() {

            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                try {
                    // The raw JPEG bytes are decoded and saved at quality 100 to a temporary
                    // "selfunrotate" file before the rotated copy is made.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    // Each shot gets a new time-stamped name, so selfFilePath always points to the
                    // newest selfie.
                    selfFilePath = getExternalCacheDir().getAbsolutePath() + File.separator + "self" + System.currentTimeMillis() + ".jpg";
                    String selfunrotate = getExternalCacheDir().getAbsolutePath() + File.separator + "selfunrotate" + System.currentTimeMillis() + ".jpg";
                    File file = new File(selfunrotate);

                    BufferedOutputStream bos = null;
                    bos = new BufferedOutputStream(new FileOutputStream(file));
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                    // 重新浏览
                    camera.stopPreview();
                    camera.startPreview();
                    // The decoded shot goes to rotateBitmap with -90 and is saved at selfFilePath,
                    // after which the temporary file is deleted.
                    Bitmap bitmap2 = WatermarkUtil.rotateBitmap(bitmap, -90);
                    WatermarkUtil.save(bitmap2, new File(selfFilePath), Bitmap.CompressFormat.JPEG, false);
                  WatermarkUtil.delFile(selfunrotate);
                    bitmap2.recycle();
                    Log.e("ddsfec", "onPictureTaken: " +selfFilePath );
                    // The preview image is decoded again from the saved file because bitmap2 was
                    // recycled just above and can no longer be drawn.
                    Bitmap bitmap3 = BitmapFactory.decodeFile(selfFilePath);
                    companySelfImgPreviewImg.setImageBitmap(BitmapFactory.decodeFile(selfFilePath));
                    Log.e("ddsfec", "onPictureTaken: " +selfFilePath );
                } catch (Exception e) {
                    e.printStackTrace();
                    // No selfie was written, so confirm asks for one again.
                    selfFilePath = null;
                }
            }
        };
    }

    /**
     * Closes the open camera and opens each front-facing camera found, attaching it to holder with
     * a 90-degree display rotation. When there are several front cameras, the last one in index
     * order stays open; when there is none, the camera opened in surfaceCreated is kept. camera
     * must be non-null on entry.
     */
    private void initCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = android.hardware.Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            android.hardware.Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // The held camera is released before Camera.open(i), since opening a camera that
                // is still in use throws.
                camera.stopPreview();
                camera.release();
                camera = null;
                camera = Camera.open(i);
                // A failing setPreviewDisplay is only logged, and the preview is started anyway.
                try {
                    camera.setPreviewDisplay(holder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                camera.setDisplayOrientation(90);
                camera.startPreview();
            }
        }
    }

    /**
     * The rotate id has no bound field; it is reached only through this handler.
     */
    @OnClick({R.id.company_self_img_face_shot_tv, R.id.company_self_img_btn, R.id.company_background_img_preview_img, R.id.company_background_img_face_rotate_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.company_self_img_face_shot_tv:// 自拍
                // The picture is taken whether or not focus succeeds; both branches set JPEG
                // format and call takePicture with jpeg, and a failed focus is only logged.
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success) {
                            //设置参数,并拍照
                            Camera.Parameters params = camera.getParameters();
                            params.setPictureFormat(ImageFormat.JPEG);
                            camera.setParameters(params);
                            camera.takePicture(null, null, jpeg);
                        } else {
                            Log.e("ddsfec", "onAutoFocus: " + "对焦失败");
                            // 设置参数,并拍照
                            Camera.Parameters params = camera.getParameters();
                            params.setPictureFormat(ImageFormat.JPEG);
                            camera.setParameters(params);
                            camera.takePicture(null, null, jpeg);
                        }
                    }
                });
                break;
            case R.id.company_background_img_preview_img://背景
                cameraTask();
                break;
            case R.id.company_background_img_face_rotate_tv:// 旋转背景
                // Rotation works on bitmapBackground, so a background shot is required first,
                // using the same null-or-short check as confirm.
                if (backgroundFilePath == null || backgroundFilePath.length() < 4) {
                    Toast.makeText(mContext, "请先点击上侧后置摄像头拍摄", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The loading dialog covers a rotate-and-save that runs on the main thread.
                LoadingUtils.newInstance(mContext, false);
                // Each tap rotates the current bitmap by another 90 and saves it to a new
                // time-stamped file under FILERESOURCES. backgroundFilePath then names that newest
                // file, while earlier files are left in place.
                Bitmap bitmap = WatermarkUtil.rotateBitmap(bitmapBackground, 90);
                String newBackgroundFilePath = SystemConfig.AndroidConfig.FILERESOURCES + "background" + System.currentTimeMillis() + ".jpg";
                WatermarkUtil.save(bitmap, new File(newBackgroundFilePath), Bitmap.CompressFormat.JPEG, false);
                bitmapBackground = bitmap;
                backgroundFilePath = newBackgroundFilePath;
                companyBackgroundImgPreviewImg.setImageBitmap(bitmapBackground);
                LoadingUtils.hideDialog();
                break;
            case R.id.company_self_img_btn:
                // A path shorter than four characters counts as missing, the same as null.
                if (selfFilePath == null || selfFilePath.length() < 4) {
                    Toast.makeText(mContext, "请先自拍", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (backgroundFilePath == null || backgroundFilePath.length() < 4) {
                    Toast.makeText(mContext, "请拍摄照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reusing the incoming intent carries its extras, such as "name" and "title",
                // along with "self" and "background".
                Intent intent = getIntent();
                if (intent == null) {
                    intent = new Intent();
                }
                // When "name" equals the fixed value, the paths go back to the caller with result
                // code 10. Otherwise the same intent is retargeted at CompanySelfAddActivity2. In
                // both cases this screen finishes.
                if ("我".equals(intent.getStringExtra("name"))) {
                    intent.putExtra("self", selfFilePath);
                    intent.putExtra("background", backgroundFilePath);
                    setResult(10, intent);
                    finish();
                } else {
                    intent.putExtra("self", selfFilePath);
                    intent.putExtra("background", backgroundFilePath);
                    intent.setClass(this, CompanySelfAddActivity2.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Request code passed to EasyPermissions for the camera and storage prompt.
     */
    private static final int RC_CAMERA_PERM = 123;

    /**
     * Launches the background capture only when both camera and storage-write permissions are
     * held; otherwise it asks for them. The grant callback only logs, so the user must tap again
     * after granting.
     */
    private void cameraTask() {
        String[] perms1 = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms1)) {
            getBackgroundPhoto();
        } else {
            EasyPermissions.requestPermissions(this, "", RC_CAMERA_PERM, perms1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only logs; the capture is not started automatically after a grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        Log.e(TAG, "权限");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        Log.e(TAG, "未获取权限");
    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Camera.open() with no id opens the first back-facing camera, or returns null when there
        // is none; camera 0 is then opened. initCamera() then switches to a front one.
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) camera = Camera.open(0);
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.setDisplayOrientation(90);
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs on every surface creation, so a reopened camera is switched to a front-facing one
        // when present.
        if (camera != null) {
            initCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    /**
     * The camera is released and set to null, so the next surfaceCreated opens it afresh instead
     * of reusing a released instance.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        camera.stopPreview();
        camera.release();
        camera = null;
        companySelfImgSurface = null;
    }

    /**
     * Only a successful capture with the background request code updates the background; a
     * cancelled capture leaves the earlier path and bitmap untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == IMAGE_CAPTURE_BACK) {
                backgroundFilePath = outputImage.getAbsolutePath();
                Bitmap bitmap = BitmapFactory.decodeFile(outputImage.getAbsolutePath());//解析时旋转被吞掉
                // The degree read from the file goes to rotateBitmap for the preview and later
                // rotations. backgroundFilePath still names the camera app's own file until the
                // rotate button writes a new one.
                int degree = WatermarkUtil.readPictureDegree(outputImage.getAbsolutePath());
                bitmapBackground = WatermarkUtil.rotateBitmap(bitmap, degree);
                companyBackgroundImgPreviewImg.setImageBitmap(bitmapBackground);
            }
        }
    }

    private void getBackgroundPhoto() {
        // The file is named before the camera app runs, and onActivityResult reads it through
        // outputImage and takes its path as the background only when a photo came back.
        outputImage = new File(getExternalCacheDir().getAbsolutePath() + File.separator + "background" + System.currentTimeMillis() + ".jpg");
        // With a timestamped name the file seldom exists already; if it does, it is replaced by an
        // empty one.
        if (outputImage.exists()) {
            outputImage.delete();
            try {
                outputImage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // From Android 7.0, file URIs may not be passed to another app, so a FileProvider content
        // URI is used. Its authority, package name plus ".FileProvider", must match a provider
        // declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(mContext, getApplication().getApplicationInfo().packageName + ".FileProvider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING_FRONT",  0);

        Log.e("ddsfec", "getWaterPhoto: " + imageUri);
        // EXTRA_OUTPUT makes the camera app write the full photo into outputImage rather than
        // return a thumbnail in the result intent, which is why onActivityResult reads the file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, IMAGE_CAPTURE_BACK);
    }



}

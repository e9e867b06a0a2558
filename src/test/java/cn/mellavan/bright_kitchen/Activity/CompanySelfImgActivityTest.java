/*
 * Robolectric tests for CompanySelfImgActivity, which takes the selfie with the in-app front
 * camera and the background through a camera-app ACTION_IMAGE_CAPTURE request. Setup registers a
 * back camera and a front camera and grants camera and storage permissions; there is no backend.
 * The helpers must run in order: surfaceCreated fires the preview callbacks, selfie presses the
 * shutter and delivers JPEG bytes to the activity's jpeg callback, and takeBothPhotos adds the
 * background capture and rotation. The tests cover the confirm step's result for the caller "我",
 * forwarding for other callers, the messages shown when confirming too early, and a device with
 * only a front camera.
 */
package cn.mellavan.bright_kitchen.Activity;

import static cn.mellavan.bright_kitchen.Activity.SelfcheckTestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import cn.mellavan.scbiz.app.ui.R;

/** Selfie through the in-app camera, background through the camera app; result 10 for "我", else on to the add screen. */
@RunWith(RobolectricTestRunner.class)
public class CompanySelfImgActivityTest {

    @Before
    public void device() throws Exception {
        SelfcheckTestViews.forgetFileProviderRoots();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera ids are registered as 0 for the back camera and 1 for the front camera.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // Both permissions are granted so the screen can open the camera and write photo files
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void selfieAndBackgroundReturnWithResult10ForMe() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CompanySelfImgActivity.class)
                .putExtra("name", "我").putExtra("title", "防伪认证");
        CompanySelfImgActivity a = takeBothPhotos(start);

        // Confirm runs only after both photos exist, which takeBothPhotos guarantees.
        tap(a.findViewById(R.id.company_self_img_btn));

        assertTrue(a.isFinishing());
        // When name is "我", confirm finishes with result code 10 and returns both file paths.
        assertEquals(10, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        // Each returned path must point to a file that was actually written, not just be a
        // non-null name.
        assertTrue(new File(result.getStringExtra("self")).length() > 0);
        assertTrue(new File(result.getStringExtra("background")).length() > 0);
    }

    @Test
    public void anyOtherCallerIsForwardedToTheAddScreen() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CompanySelfImgActivity.class)
                .putExtra("svrcode", "71").putExtra("tz", "食品留样");
        CompanySelfImgActivity a = takeBothPhotos(start);

        tap(a.findViewById(R.id.company_self_img_btn));

        // Without name "我", confirm starts CompanySelfAddActivity2, passing svrcode and both paths
        // on, and finishes itself.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CompanySelfAddActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("71", next.getStringExtra("svrcode"));
        assertNotNull(next.getStringExtra("self"));
        assertNotNull(next.getStringExtra("background"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void confirmWantsTheSelfieThenTheBackground() throws Exception {
        // Opened without extras, the screen falls back to the title "图片素材".
        CompanySelfImgActivity a = Robolectric.buildActivity(CompanySelfImgActivity.class).setup().get();
        assertEquals("图片素材", ((android.widget.TextView) a.findViewById(R.id.ccwb_common_title_bar_tv_title)).getText().toString());
        // Before any selfie, both confirm and rotate are refused with a toast.
        tap(a.findViewById(R.id.company_self_img_btn));
        assertEquals("请先自拍", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.company_background_img_face_rotate_tv));
        assertEquals("请先点击上侧后置摄像头拍摄", ShadowToast.getTextOfLatestToast());

        // With only the selfie taken, confirm still asks for the background photo and the screen
        // stays open.
        surfaceCreated(a);
        selfie(a);
        tap(a.findViewById(R.id.company_self_img_btn));
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());

        tap(a.findViewById(R.id.company_background_img_preview_img));
        // A cancelled capture leaves the background unset, so rotate and confirm are refused
        // exactly as before.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        tap(a.findViewById(R.id.company_background_img_face_rotate_tv));
        assertEquals("请先点击上侧后置摄像头拍摄", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.company_self_img_btn));
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
    }

    /** A device with only a front camera: the back-camera open answers null, as Android does. */
    @Implements(Camera.class)
    public static class FrontOnlyCamera extends ShadowCamera {
        /**
         * Replaces the no-argument Camera.open, which asks for the back camera, so that it returns
         * null.
         */
        @Implementation
        protected static Camera open() {
            return null;
        }
    }

    @Test
    @Config(shadows = FrontOnlyCamera.class)
    public void aFrontOnlyDeviceTakesTheSelfie() throws Exception {
        // Removes the two cameras added in setup and registers only a front camera, at id 0.
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        CompanySelfImgActivity a = Robolectric.buildActivity(CompanySelfImgActivity.class).setup().get();
        surfaceCreated(a);
        selfie(a);
        // The selfie still reaches the preview with no back camera present.
        assertNotNull(((ImageView) a.findViewById(R.id.company_self_img_preview_img)).getDrawable());
    }

    /** Opens the screen, takes the selfie, takes and rotates the background. */
    private static CompanySelfImgActivity takeBothPhotos(Intent start) throws Exception {
        // Builds the screen from the caller's intent so that name, svrcode and tz reach the
        // activity.
        CompanySelfImgActivity a = Robolectric.buildActivity(CompanySelfImgActivity.class, start).setup().get();
        surfaceCreated(a);
        selfie(a);
        assertNotNull(((ImageView) a.findViewById(R.id.company_self_img_preview_img)).getDrawable());

        tap(a.findViewById(R.id.company_background_img_preview_img));
        // The background comes from the camera app through a result request, not from the in-app
        // preview.
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture result carries no data, so the JPEG is written at the EXTRA_OUTPUT name in
        // the external cache before the test answers RESULT_OK.
        SelfcheckTestViews.jpeg(new File(a.getExternalCacheDir(), output.getLastPathSegment()), 80, 60);
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        // Rotating is only accepted after a background exists, and the preview must still show an
        // image afterwards.
        tap(a.findViewById(R.id.company_background_img_face_rotate_tv));
        assertNotNull(((ImageView) a.findViewById(R.id.company_background_img_preview_img)).getDrawable());
        return a;
    }

    /** Android brings the preview surface up. */
    private static void surfaceCreated(CompanySelfImgActivity a) {
        // Robolectric's SurfaceView uses a fake holder. Calling surfaceCreated on each registered
        // callback makes the code that waits for the preview surface run.
        SurfaceView surface = a.findViewById(R.id.company_self_img_surface);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) org.robolectric.shadow.api.Shadow.extract(surface)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /** Taps the shutter; the front camera focuses and hands over its JPEG. */
    private static void selfie(CompanySelfImgActivity a) throws Exception {
        tap(a.findViewById(R.id.company_self_img_face_shot_tv));
        // Reopens the camera most recently opened through the shutter path, so the callback
        // receives a real Camera argument.
        Camera camera = Camera.open(ShadowCamera.getLastOpenedCameraId());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Copies the bytes of a generated JPEG file into the buffer that goes to the callback.
        jpeg.write(Files.readAllBytes(SelfcheckTestViews.jpeg(new File(a.getCacheDir(), "face.jpg"), 60, 80).toPath()));
        // Robolectric's camera delivers no picture, so the test calls the activity's jpeg callback
        // itself with the bytes.
        a.jpeg.onPictureTaken(jpeg.toByteArray(), camera);
    }
}

/*
 * Robolectric tests for CompanySelfAddActivity2, run against the BackendRule fake server after
 * signing in before each test. The first test opens the screen with a selfie file and a background
 * file. It waits for the upload, opens the zoom view, pinches it and closes it, then submits a
 * memo and reads the stored row back. The second test taps the picture and checks that the screen
 * hands off to CompanySelfImgActivity without storing anything. The private helpers read an
 * ImageView's horizontal scale and build a two-finger spread gesture out of MotionEvents.
 */
package cn.mellavan.bright_kitchen.Activity;

import static cn.mellavan.bright_kitchen.Activity.CompanySelfAddActivityTest.field;
import static cn.mellavan.bright_kitchen.Activity.SelfcheckTestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendRule;
import cn.mellavan.bright_kitchen.widget.PinchImageView;
import cn.mellavan.scbiz.app.ui.R;

/** A record from the selfie and background: composite shown and zoomable, uploaded, submitted. */
@RunWith(RobolectricTestRunner.class)
public class CompanySelfAddActivity2Test {
    /**
     * Gives each test its own fake backend. The store behind it is where the assertions look for
     * the submitted row.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // Runs before each test so that the activity's requests carry a signed-in session.
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
    }

    @Test
    public void compositeOfSelfieAndBackgroundIsSubmitted() throws Exception {
        // The generated JPEGs go in the app cache dir. Only their paths travel in the intent, so
        // the activity reads the pictures from disk.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanySelfAddActivity2.class)
                .putExtra("svrcode", "74").putExtra("tz", "穿戴整洁")
                .putExtra("self", SelfcheckTestViews.jpeg(new File(dir, "self.jpg"), 60, 80).getPath())
                .putExtra("background", SelfcheckTestViews.jpeg(new File(dir, "background.jpg"), 480, 800).getPath());
        // setup() takes the activity through create, start and resume, so views and images are in
        // place before the first assertion.
        final CompanySelfAddActivity2 a = Robolectric.buildActivity(CompanySelfAddActivity2.class, open).setup().get();
        assertNotNull(((ImageView) a.findViewById(R.id.img_path)).getDrawable());
        // The picture upload finishes asynchronously and sets the private buspicpath. Submitting
        // before that is refused, as the other add-screen test shows.
        BackendRule.waitUntil(() -> !"".equals(field(a, "buspicpath")));

        // Tapping pitch_tv brings up the PinchImageView holding the same picture.
        tap(a.findViewById(R.id.pitch_tv));
        PinchImageView pinch = a.findViewById(R.id.company_self_pinch);
        assertEquals(View.VISIBLE, pinch.getVisibility());
        assertNotNull(pinch.getDrawable());
        // The scale is captured first so the gesture's effect can be measured. The fingers move
        // from 100 to 300 apart, a 3x distance ratio, so requiring more than 1.5x shows the image
        // really zoomed.
        float before = scale(pinch);
        pinchOut(pinch);
        assertTrue(scale(pinch) > before * 1.5f);
        // A single tap on the zoom view hides it again.
        tap(pinch);
        assertEquals(View.GONE, pinch.getVisibility());

        ((EditText) a.findViewById(R.id.company_self_memo_eidt)).setText("工装整洁");
        // The submit control is the first child of the pre_btn_add container, not the container
        // itself.
        tap(((ViewGroup) a.findViewById(R.id.pre_btn_add)).getChildAt(0));
        // Submission is asynchronous, and the activity only finishes after the server answers.
        BackendRule.waitUntil(a::isFinishing);
        // Result code 5 is the same code the list test later feeds back to
        // CompanySelfPostListActivity to make it reload.
        assertEquals(5, shadowOf(a).getResultCode());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The row is looked up by its memo, which only this submission uses.
        JsonObject row = backend.server().store().find("selfcheck_posts", "memo", "工装整洁");
        assertEquals("74", row.get("svrcode").getAsString());
        // picpath holds the server's upload path, not the local file path from the intent.
        assertTrue(row.get("picpath").getAsString().startsWith("/upload/"));
    }

    @Test
    public void theImageRetakesThePhotos() throws Exception {
        // The background here is created with width and height swapped relative to the first test.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanySelfAddActivity2.class).putExtra("svrcode", "74")
                .putExtra("self", SelfcheckTestViews.jpeg(new File(dir, "self.jpg"), 60, 80).getPath())
                .putExtra("background", SelfcheckTestViews.jpeg(new File(dir, "background.jpg"), 800, 480).getPath());
        CompanySelfAddActivity2 a = Robolectric.buildActivity(CompanySelfAddActivity2.class, open).setup().get();
        // Tapping the picture starts the photo-taking screen again instead of zooming.
        tap(a.findViewById(R.id.img_path));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CompanySelfImgActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("74", next.getStringExtra("svrcode"));
        // The add screen finishes as it hands off, so the retake replaces it rather than stacking
        // on it.
        assertTrue(a.isFinishing());
        // Nothing was submitted, so the selfcheck_posts table must have no rows at all.
        assertFalse(backend.server().store().table("selfcheck_posts").iterator().hasNext());
    }

    /**
     * getValues fills the nine matrix entries in row order. MSCALE_X is the horizontal scale
     * factor, which stays at the fitted value until the view is zoomed.
     */
    private static float scale(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Two fingers move apart over the view. */
    private static void pinchOut(View view) {
        // Every event uses t as its down time. Later events add 20 ms per step, which keeps the
        // sequence time-ordered.
        long t = SystemClock.uptimeMillis();
        // Pointer 0 keeps the default id 0, and pointer 1 is given id 1 so the two fingers stay
        // distinct throughout the gesture.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        view.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, props, 1, 100));
        // POINTER_DOWN combined with index 1 in the pointer-index bits means the second finger
        // touched. From here on the pointer count is 2.
        view.dispatchTouchEvent(event(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), props, 2, 100));
        // Five moves widen the spread to 140, 180, 220, 260 and finally 300 px, at t+20 through
        // t+100 ms.
        for (int step = 1; step <= 5; step++) {
            view.dispatchTouchEvent(event(t + step * 20, MotionEvent.ACTION_MOVE, props, 2, 100 + step * 40));
        }
        // The second finger lifts at the final spread of 300 before the first finger ends the
        // gesture with ACTION_UP.
        view.dispatchTouchEvent(event(t + 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), props, 2, 300));
        view.dispatchTouchEvent(event(t + 220, MotionEvent.ACTION_UP, props, 1, 300));
    }

    /**
     * Both fingers sit on y=200, placed symmetrically around x=160. For example, a spread of 100
     * puts them at x=110 and x=210. When count is 1, obtain uses only the first entry of props and
     * coords.
     */
    private static MotionEvent event(long time, int action, MotionEvent.PointerProperties[] props, int count, float spread) {
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 160 - spread / 2;
        coords[0].y = 200;
        coords[1].x = 160 + spread / 2;
        coords[1].y = 200;
        // The remaining arguments are metaState 0, buttonState 0, x and y precision 1, deviceId 0,
        // edgeFlags 0, source 0 and flags 0.
        return MotionEvent.obtain(time, time, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}

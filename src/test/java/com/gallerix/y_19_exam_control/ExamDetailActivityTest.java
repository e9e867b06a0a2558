/*
 * Drives ExamDetailActivity against the BackendRule back end. After signing in, the test writes an
 * 80×80 JPEG into the external cache and starts the activity with type "2" and that image path. It
 * then waits for the pager's first page and checks that tapping ll_tab2 leaves the pager on page
 * 0, keeps ll_reslut hidden and disables ll_tab1. Finally it taps the photo and follows the
 * started intent into ImagBigActivity until its ImageView shows a drawable.
 */
package com.gallerix.y_19_exam_control;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import backend.BackendRule;

import static backend.BackendRule.waitUntil;
import static cn.mellavan.bright_kitchen.Activity.IndependentTestActivityTest.click;
import static cn.mellavan.bright_kitchen.Activity.OnlineExerciseActivityTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExamDetailActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsThePhotoAndQuestionsOfItsType() throws IOException {
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        File photo = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "20250601090000.jpg");
        // A new BufferedImage is all zero pixels, so this writes a real black JPEG that the image
        // loader can decode.
        ImageIO.write(new BufferedImage(80, 80, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDetailActivity.class)
                .putExtra("type", "2").putExtra("img", photo.getPath());
        ExamDetailActivity a = Robolectric.buildActivity(ExamDetailActivity.class, intent).setup().get();
        ViewPager pager = a.findViewById(R.id.online_exercise_vp);
        // The adapter and first page only appear once loading finishes, so the test polls instead
        // of asserting right after setup.
        waitUntil(() -> pager.getAdapter() != null && page(a, 0) != null);
        click(page(a, 0).findViewById(R.id.ll_tab2));
        // Tapping an answer must not move the pager off the first page.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, page(a, 0).findViewById(R.id.ll_reslut).getVisibility());
        assertFalse(page(a, 0).findViewById(R.id.ll_tab1).isEnabled());

        click(a.findViewById(R.id.exam_detail_img));
        // Robolectric only records the started intent and does not launch it, so the full-size
        // screen is built by hand from that intent below.
        Intent big = shadowOf(a).getNextStartedActivity();
        assertEquals(photo.getPath(), big.getStringExtra("imgPath"));
        ImagBigActivity full = Robolectric.buildActivity(ImagBigActivity.class, big).setup().get();
        // Picasso hands decoded images over in batches after 200 ms of the (paused) clock
        waitUntil(() -> {
            // Each poll moves the paused main-looper clock on by 250 ms, past the 200 ms batch
            // delay, so the queued hand-over can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return ((ImageView) full.findViewById(R.id.img_big)).getDrawable() != null;
        });
    }
}

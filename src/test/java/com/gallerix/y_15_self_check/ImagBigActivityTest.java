/*
 * Writes a small JPEG into the app cache and opens ImagBigActivity with its path in the imgPath
 * extra. The test then advances the main looper clock in 100 ms steps until the imgBig view has a
 * drawable.
 */
package com.gallerix.y_15_self_check;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import backend.BackendRule;
import cn.mellavan.bright_kitchen.Activity.SelfcheckTestViews;

/** The full-screen picture of a local file. */
@RunWith(RobolectricTestRunner.class)
public class ImagBigActivityTest {

    @Test
    public void theFileIsShownFullScreen() throws Exception {
        // The helper writes a JPEG with the given dimensions at this path and returns the file.
        File photo = SelfcheckTestViews.jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.jpg"), 60, 80);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImagBigActivity.class).putExtra("imgPath", photo.getPath());
        final ImagBigActivity a = Robolectric.buildActivity(ImagBigActivity.class, open).setup().get();
        // Picasso batches its results after a delay, so the clock is moved on while waiting.
        BackendRule.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ((ImageView) a.findViewById(R.id.imgBig)).getDrawable() != null;
        });
        // A second view, img_big, must also be present in the layout.
        assertNotNull(a.findViewById(R.id.img_big));
    }
}

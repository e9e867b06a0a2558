/*
 * Drives the signature pad with a synthetic touch stroke and checks two paths. Preview then post
 * must save one commitment file locally, upload one file and finish with a toast. Preview, clear,
 * then post must be refused with a prompt and upload nothing.
 */
package cn.mellavan.bright_kitchen.Activity;

import static cn.mellavan.bright_kitchen.Activity.SelfcheckTestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendRule;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.scbiz.app.ui.R;

/** Signing the commitment: preview, clear, and the signature saved and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class CommitmentHandWriteActivityTest {
    /**
     * Each test starts its own server through this rule.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void signatureIsSavedAndUploaded() {
        final CommitmentHandWriteActivity a = Robolectric.buildActivity(CommitmentHandWriteActivity.class).setup().get();
        sign(a.findViewById(R.id.handwrite_write));
        tap(a.findViewById(R.id.hand_write_preview));
        // Preview puts the drawn signature into handwrite_img, so a drawable appears there.
        assertNotNull(((ImageView) a.findViewById(R.id.handwrite_img)).getDrawable());

        tap(a.findViewById(R.id.hand_write_post));
        // The upload completes asynchronously, and the activity finishing marks its end.
        BackendRule.waitUntil(a::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // Exactly one file whose name starts with commitment must be left in the resource folder.
        assertEquals(1, new File(SystemConfig.AndroidConfig.FILERESOURCES).list((d, n) -> n.startsWith("commitment")).length);
        assertEquals(1, backend.server().uploadDir().list().length);
    }

    @Test
    public void aClearedSignatureIsNotPosted() {
        CommitmentHandWriteActivity a = Robolectric.buildActivity(CommitmentHandWriteActivity.class).setup().get();
        sign(a.findViewById(R.id.handwrite_write));
        tap(a.findViewById(R.id.hand_write_preview));
        tap(a.findViewById(R.id.hand_write_clear));
        // Clearing also empties the preview image.
        assertNull(((ImageView) a.findViewById(R.id.handwrite_img)).getDrawable());

        tap(a.findViewById(R.id.hand_write_post));
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        // With no signature, the activity stays open and posts nothing.
        assertFalse(a.isFinishing());
        assertTrue(backend.server().uploadDir().list().length == 0);
    }

    /** A finger stroke across the pad. */
    private static void sign(View pad) {
        // All three events share one down time; the later events come 20 ms and 40 ms after it.
        long t = SystemClock.uptimeMillis();
        // The stroke runs from (20,20) through (80,60) to (140,40) in the pad's coordinates, with
        // no meta state.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 140, 40, 0));
    }
}

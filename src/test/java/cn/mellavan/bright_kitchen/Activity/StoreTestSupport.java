package cn.mellavan.bright_kitchen.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import static backend.BackendRule.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/** Taps and picks on the store area's screens, as a user makes them. */
public final class StoreTestSupport {
    public static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Picks the item named name in the latest dialog list (waits until the dialog is there). */
    public static void pickInDialog(String name) {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(d).getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().equals(name)) {
                shadowOf(d).clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name + " not in dialog");
    }

    /** Ticks the named items of the latest multi-choice dialog, then confirms. */
    public static void checkInDialog(String... names) {
        for (String name : names) pickInDialog(name);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the open image picker of screen a with one photo and waits until it is uploaded. */
    public static void answerPhoto(Activity a, java.util.function.BooleanSupplier uploaded) throws Exception {
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, photo());
        waitUntil(uploaded);
    }

    /** Taps the row named name of an org list once it shows. */
    public static void pickOrg(RecyclerView list, String name) {
        waitUntil(() -> row(list, name) != null);
        row(list, name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View row(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (((TextView) v).getText().toString().equals(name)) return v;
        }
        return null;
    }

    /** What the image picker answers for one gallery photo (a small PNG on disk). */
    public static Intent photo() throws Exception {
        File f = File.createTempFile("gallery", ".png");
        Files.write(f.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getPath());
        return new Intent().putStringArrayListExtra("select_result", paths);
    }
}

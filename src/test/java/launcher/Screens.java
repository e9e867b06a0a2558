/*
 * Prints the sign-in screen and, when the launcher.account property is set, the screen that
 * sign-in leads to. It sets up CY_PwdLoginActivity and prints its texts. It then fills the account
 * and password fields from system properties, taps sign-in and waits until either a started
 * activity or a toast is recorded. A toast is printed and ends the run. A started intent is built
 * into its activity, given window focus and printed the same way after about three seconds. The
 * h1000dp qualifier gives a screen 1000dp high.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendRule;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.scbiz.app.ui.R;

/** Run by {@link Start} (not a test): shows the LAUNCHER screen and, given an account, signs in and shows the home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class Screens {

    @Test
    public void run() throws Exception {
        final Activity login = Robolectric.setupActivity(CY_PwdLoginActivity.class);
        print(login);
        String account = System.getProperty("launcher.account");
        // Without an account, only the sign-in screen is printed.
        if (account == null) return;
        ((EditText) login.findViewById(R.id.login_account_et)).setText(account);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(System.getProperty("launcher.password"));
        login.findViewById(R.id.login_btn).performClick();
        // Waits for whichever comes first. peek leaves the intent queued, so
        // getNextStartedActivity below still returns it.
        BackendRule.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        if (next == null) {
            System.out.println("提示：" + ShadowToast.getTextOfLatestToast());
            return;
        }
        // The target class is only known from the intent's component, so it is loaded by name.
        Class<? extends Activity> home = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(home, next).setup();
        // Runs the tasks posted during setup before the window gets focus.
        shadowOf(Looper.getMainLooper()).idle();
        Activity a = controller.windowFocusChanged(true).get();
        long end = System.currentTimeMillis() + 3000;
        // The condition depends only on the clock, so this is a plain three-second wait that gives
        // the home screen time to load before it is printed.
        BackendRule.waitUntil(() -> System.currentTimeMillis() > end);
        print(a);
    }

    /** Prints the texts of the screen's shown views, one a line. */
    private static void print(Activity a) {
        System.out.println("== " + a.getTitle() + " (" + a.getClass().getName() + ")");
        print(a.getWindow().getDecorView());
    }

    private static void print(View v) {
        // GONE and INVISIBLE views are both skipped, along with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Empty text falls back to the hint, so an empty EditText prints its hint. If both are
            // empty, nothing is printed.
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) System.out.println("  " + s);
        }
        if (v instanceof ViewGroup) {
            // Depth-first, children in layout order, so lines come out in the order the views are
            // nested.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}

/*
 * Signs in through the password screen and checks four outcomes. A good account opens the kitchen
 * home screen and stores the user's profile in shared preferences. A wrong password shows the
 * server's message and stores no key, and empty fields are refused before any request. The
 * register link offers six forms. Sign-in is asynchronous, so tests that reach the backend wait on
 * a started activity or a toast.
 */
package cn.mellavan.cybiz.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendRule;
import cn.mellavan.bright_kitchen.Activity.GsRegisterActivity;
import cn.mellavan.bright_kitchen.KitchenHomeActivity2;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.scbiz.app.ui.R;

/** Sign-in through the launcher screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CY_PwdLoginActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Fills both fields and taps the login button but does not wait, so each caller chooses what
     * to wait for.
     */
    private CY_PwdLoginActivity signIn(String account, String password) {
        CY_PwdLoginActivity a = Robolectric.setupActivity(CY_PwdLoginActivity.class);
        ((EditText) a.findViewById(R.id.login_account_et)).setText(account);
        ((EditText) a.findViewById(R.id.login_password_et)).setText(password);
        a.findViewById(R.id.login_btn).performClick();
        return a;
    }

    @Test
    public void signInStoresTheUserAndOpensHome() {
        final CY_PwdLoginActivity a = signIn("13800000000", "123456");
        // Peeking leaves the intent in the queue, so getNextStartedActivity below can still take
        // it.
        BackendRule.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(KitchenHomeActivity2.class.getName(), next.getComponent().getClassName());
        // The started intent is replayed into a real home activity to check that it opens with the
        // expected title.
        KitchenHomeActivity2 home = Robolectric.buildActivity(KitchenHomeActivity2.class, next).setup().get();
        assertEquals("明厨亮灶（餐饮）", ((TextView) home.findViewById(R.id.ccwb_common_title_bar_tv_title)).getText().toString());
        assertFalse(SystemUtils.getSharedPreferences(a, "userkey").isEmpty());
        assertEquals("1", SystemUtils.getSharedPreferences(a, "userid"));
        assertEquals("马建国", SystemUtils.getSharedPreferences(a, "username"));
        assertEquals("YC0001", SystemUtils.getSharedPreferences(a, "empcode"));
        assertEquals("宁夏银川市兴庆区解放西街88号", SystemUtils.getSharedPreferences(a, "entaddr"));
        assertEquals("13800000000", SystemUtils.getSharedPreferences(a, "phone"));
        assertEquals("3", SystemUtils.getSharedPreferences(a, "enttypes"));
    }

    @Test
    public void registerListsTheSixFormsAndOpensThePickedOne() {
        CY_PwdLoginActivity a = Robolectric.setupActivity(CY_PwdLoginActivity.class);
        a.findViewById(R.id.login_regist_tv).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog lists six entries, and the entry at index 4 is checked by its label before it
        // is clicked.
        assertEquals(6, d.getListView().getCount());
        assertEquals("企业备案", d.getListView().getItemAtPosition(4));
        shadowOf(d).clickOnItem(4);
        assertEquals(GsRegisterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        CY_PwdLoginActivity a = signIn("13800000000", "000000");
        BackendRule.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // The userkey preference still reads as empty, so a failed sign-in leaves no session
        // behind.
        assertEquals("", SystemUtils.getSharedPreferences(a, "userkey"));
    }

    @Test
    public void emptyFieldsAreRefused() {
        // The empty-field checks run on the click itself, so the toast is read without waiting.
        // The second call builds a fresh activity, and the latest toast is the last one shown by
        // either activity.
        CY_PwdLoginActivity a = signIn("", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        signIn("13800000000", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}

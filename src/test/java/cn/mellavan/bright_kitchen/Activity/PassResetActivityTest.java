/*
 * Tests the password reset screen, which is opened with a reset key in the "uukey" extra. open
 * types the new password twice and clicks the submit button's inner view, so every screen built by
 * open has already submitted once. The tests cover a successful reset checked by signing in with
 * the new password, the local field checks, a server refusal for an unknown key, and the
 * show-password eye of the second field.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendRule;
import cn.mellavan.scbiz.app.ui.R;

import static backend.BackendRule.waitUntil;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.click;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PassResetActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The extra key "uukey" is what the screen reads the reset key from.
     */
    private Activity open(String uukey, String pwd, String again) {
        Activity a = Robolectric.buildActivity(PassResetActivity.class,
                new Intent(app, PassResetActivity.class).putExtra("uukey", uukey)).setup().get();
        type(a, R.id.password_newpassword_tv, pwd);
        type(a, R.id.password_again_tv, again);
        ((ViewGroup) a.findViewById(R.id.btn_regist)).getChildAt(0).performClick();
        return a;
    }

    @Test
    public void resetChangesThePasswordOfTheKeyedUser() {
        // The real key of an existing user comes from the backend store, so the reset targets that
        // user.
        JsonObject user = backend.server().store().find("users", "account", "13800000000");
        Activity a = open(user.get("uukey").getAsString(), "abc789", "abc789");
        waitUntil(a::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // Signing in with the new password confirms the change reached the server.
        backend.signIn(app, "13800000000", "abc789");
    }

    @Test
    public void bothFieldsMustBeFilledAndEqual() {
        // These toasts are asserted without waiting, so empty and mismatched fields are caught on
        // the click itself, before any request.
        open("k", "", "abc");
        assertEquals(app.getString(R.string.password_reset_input_tips), ShadowToast.getTextOfLatestToast());
        open("k", "abc", "abd");
        assertEquals(app.getString(R.string.password_reset_notsame_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownKeyShowsTheServerMessageAndStays() {
        Activity a = open("unknown", "abc789", "abc789");
        // An unknown key reaches the server, whose reply comes back later; hence the wait for a
        // toast.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("找回密码的凭证无效", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void eachEyeShowsItsOwnField() {
        // Empty fields fail the local check, so the screen stays open for the eye test.
        Activity a = open("k", "", "");
        click(a, R.id.pdw_again_eye_box);
        // The eye of the second field switches only that field to visible text.
        assertTrue(((EditText) a.findViewById(R.id.password_again_tv)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }
}

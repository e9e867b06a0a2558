/*
 * Tests phone registration. The user fills phone, licence number, password and legal person, then
 * clicks the inner view of the next button. One test creates an account and signs in with it; the
 * other checks the required fields in order and the password eye.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.app.Activity;
import android.app.Application;
import android.text.method.HideReturnsTransformationMethod;
import android.view.ViewGroup;
import android.widget.EditText;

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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegistCodeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();

    private void next(Activity a) {
        ((ViewGroup) a.findViewById(R.id.regist_btn_next)).getChildAt(0).performClick();
    }

    @Test
    public void phoneRegistrationCreatesAnAccount() {
        Activity a = Robolectric.buildActivity(RegistCodeActivity.class).setup().get();
        type(a, R.id.ed_regist_phone, "13400000000");
        type(a, R.id.ed_regist_xkz, "JY164010400099");
        type(a, R.id.ed_regist_pass, "pw0001");
        type(a, R.id.ed_regist_fr, "钱七");
        next(a);
        // Registration goes to the server, so this waits until the screen finishes before reading
        // the toast.
        waitUntil(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Signing in with the new credentials shows the account was created.
        backend.signIn(app, "13400000000", "pw0001");
    }

    @Test
    public void requiredFieldsAndThePasswordEye() {
        Activity a = Robolectric.buildActivity(RegistCodeActivity.class).setup().get();
        next(a);
        // The phone is checked first, and any non-empty value gets past that check, as the single
        // digit shows.
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_regist_phone, "1");
        next(a);
        assertEquals("许可证号不能为空", ShadowToast.getTextOfLatestToast());
        // The eye switches the password field to visible text.
        click(a, R.id.pass_eye_box);
        assertTrue(((EditText) a.findViewById(R.id.ed_regist_pass)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }
}

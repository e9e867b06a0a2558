/*
 * Exercises the registration screen against the backend of BackendRule. filled types valid values
 * into every field and picks one area in the org filter list, and register taps the submit
 * control. The tests check the toasts, the created user record and that the new account can sign
 * in. They also check that each validation message appears in order and that the server refuses an
 * account that already exists.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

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
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.pickOrg;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.text;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SxRegisterActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Submitting is done by tapping the first child of the regist_btn_next container.
     */
    private void register(Activity a) {
        ((ViewGroup) a.findViewById(R.id.regist_btn_next)).getChildAt(0).performClick();
    }

    /**
     * Picking a single org level is enough here: it both fills the area field and closes the
     * floating filter, as the first test checks.
     */
    private Activity filled(String account) {
        Activity a = Robolectric.buildActivity(SxRegisterActivity.class).setup().get();
        type(a, R.id.ed_register_account, account);
        type(a, R.id.ed_register_psd, "pw1234");
        type(a, R.id.ed_register_repsd, "pw1234");
        type(a, R.id.ed_register_name, "张三");
        type(a, R.id.ed_register_phone, "13600000000");
        click(a, R.id.ed_register_area);
        pickOrg(a.findViewById(R.id.area_filter_list), "吴忠市市场监督管理局");
        return a;
    }

    /**
     * The new record's regaddrdl must match the picked area, and signing in with the new account
     * and password must succeed.
     */
    @Test
    public void registeredAccountCanSignIn() {
        Activity a = filled("sx-user");
        assertEquals("吴忠市市场监督管理局", text(a, R.id.ed_register_area));
        assertEquals(View.GONE, a.findViewById(R.id.filter_floating_layout).getVisibility());
        register(a);
        waitUntil(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("640300", backend.server().store().find("users", "account", "sx-user").get("regaddrdl").getAsString());
        backend.signIn(app, "sx-user", "pw1234");
    }

    @Test
    public void checksRunInOrderThenTheServerRefusesATakenAccount() {
        Activity a = Robolectric.buildActivity(SxRegisterActivity.class).setup().get();
        // Each step submits, expects the toast of the first failing check, then fills that field
        // so the next check is reached. The repeat password is first set to q, unlike p, to reach
        // the mismatch message, then set to p. The area step fills nothing, because only the org
        // picker sets it.
        String[][] steps = {{"账号不能为空", "ed_register_account", "a"}, {"密码不能为空", "ed_register_psd", "p"},
                {"重复密码不能为空", "ed_register_repsd", "q"}, {"两次输入密码不相同", "ed_register_repsd", "p"},
                {"姓名不能为空", "ed_register_name", "n"}, {"电话号码不能为空", "ed_register_phone", "1"}, {"请选择地区", null, null}};
        for (String[] step : steps) {
            register(a);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            // Field ids are looked up by resource name at run time, because the table holds names
            // rather than R constants.
            if (step[1] != null) type(a, app.getResources().getIdentifier(step[1], "id", app.getPackageName()), step[2]);
        }
        // A fully valid form with an account already in the store passes the local checks. The
        // refusal arrives from the server later, hence the wait.
        Activity taken = filled("13800000000");
        register(taken);
        waitUntil(() -> "账号已存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}

/*
 * Exercises the enterprise sign-up screen against the fake backend. filled() types every text
 * field, picks a business type in a dialog, picks three organisation levels in the filter list and
 * confirms them, then enters the password twice and taps submit. Only the repeated password varies
 * between calls. One test submits matching passwords, then checks the stored user and signs in
 * with the new account. The other submits a mismatch, then checks that the second organisation
 * field reopens the filter on its own tab.
 */
package cn.mellavan.ningxia.activity;

import android.app.Activity;
import android.app.Application;
import android.support.design.widget.TabLayout;
import android.view.View;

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
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.pickInDialog;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.pickOrg;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.text;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NxRegisterActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Used to sign in with the newly registered account.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the screen right after submit without waiting. A caller that expects a server reply
     * must poll for it itself.
     */
    private NxRegisterActivity filled(String again) {
        NxRegisterActivity a = Robolectric.buildActivity(NxRegisterActivity.class).setup().get();
        type(a, R.id.ed_regist_entname, "银川市金凤区清真小馆");
        type(a, R.id.ed_regist_regcode, "92640106MA000002");
        type(a, R.id.ed_regist_lxr, "马九");
        type(a, R.id.tv_regist_phone_tv, "13200000000");
        type(a, R.id.ed_regist_addr, "金凤区满城街9号");
        click(a, R.id.ed_regist_jyyt);
        // Chooses the business type by its text in the dialog that the click just opened.
        pickInDialog("小吃店");
        click(a, R.id.org_tv);
        // Levels are picked top-down, city office first. The tests later expect the second and
        // third picks in org_tv_2 and org_tv_3.
        pickOrg(a.areaFilterList, "银川市市场监督管理局");
        pickOrg(a.areaFilterList, "金凤区市场监督管理局");
        pickOrg(a.areaFilterList, "满城街市场监督管理所");
        // Confirms the three picks so that they are written into the org fields.
        click(a, R.id.sure_tv);
        type(a, R.id.ed_regist_pass, "pw9999");
        type(a, R.id.ed_regist_pass_again, again);
        a.findViewById(R.id.button_submit).performClick();
        return a;
    }

    @Test
    public void enterpriseRegistersWithThreeOrgLevels() {
        NxRegisterActivity a = filled("pw9999");
        assertEquals("金凤区市场监督管理局", text(a, R.id.org_tv_2));
        assertEquals("满城街市场监督管理所", text(a, R.id.org_tv_3));
        // Registration is answered by the server, so the test waits for the screen to close before
        // it reads the toast.
        waitUntil(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Reads the stored user by account and checks that its shoptye field was saved as 3 for
        // this form.
        assertEquals("3", backend.server().store().find("users", "account", "13200000000").get("shoptye").getAsString());
        // Signing in with the new phone and password checks that the account can be used.
        backend.signIn(app, "13200000000", "pw9999");
    }

    @Test
    public void passwordsMustMatchAndEachOrgFieldOpensItsLevel() {
        // The mismatch message is read at once, with no waiting, so this check runs on the screen
        // before anything is sent.
        NxRegisterActivity a = filled("other");
        assertEquals("两次输入密码不相同", ShadowToast.getTextOfLatestToast());
        click(a, R.id.org_tv_2);
        assertEquals(View.VISIBLE, a.filterFloatingLayout.getVisibility());
        // Tab positions count from zero, so 1 is the second level, matching org_tv_2.
        assertEquals(1, ((TabLayout) a.findViewById(R.id.filter_tab_layout)).getSelectedTabPosition());
    }
}

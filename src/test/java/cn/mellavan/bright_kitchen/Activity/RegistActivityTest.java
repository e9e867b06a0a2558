/*
 * Tests enterprise registration. The first test fills every field, takes the location from the map
 * screen, picks from dialogs and the organisation tree, and supplies two photos. After submitting,
 * it checks the stored user fields and signs in with the new account. The second test checks that
 * the second registration screen validates its fields in order and closes on back.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendRule;
import backend.CommonApi;
import cn.mellavan.cybiz.app.ui.activity.MyMapActivity;
import cn.mellavan.scbiz.app.ui.R;

import static backend.BackendRule.waitUntil;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.answerPhoto;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.checkInDialog;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.click;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.pickInDialog;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.pickOrg;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.text;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        // Granted before each test so that the camera, the storage and the location paths are not
        // stopped by permission prompts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void submit(Activity a) {
        ((ViewGroup) a.findViewById(R.id.btn_regist)).getChildAt(0).performClick();
    }

    @Test
    public void enterpriseRegistersAndSignsIn() throws Exception {
        RegistActivity a = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(a, R.id.ed_regist_entname, "银川市西夏区味道餐厅");
        type(a, R.id.ed_regist_regcode, "JY26401050001111");
        type(a, R.id.tv_regist_licno_tv, "JY164010500011");
        type(a, R.id.ed_regist_lxr, "赵六");
        type(a, R.id.tv_regist_phone_tv, "13500000000");
        type(a, R.id.ed_regist_pass, "pw5678");
        type(a, R.id.ed_regist_addr, "银川市西夏区怀远路1号");
        click(a, R.id.tv_btn_location);
        // The location button starts the map screen; its intent is reused below to build it and to
        // route the result back.
        Intent map = shadowOf(a).getNextStartedActivity();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(106.1);
        here.setLatitude(38.5);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fix is set before the map screen is built, so it is there when that screen reads the
        // location.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Activity mapScreen = Robolectric.buildActivity(MyMapActivity.class, map).setup().get();
        type(mapScreen, R.id.store_plain_edit, "怀远路1号");
        click(mapScreen, R.id.store_plain_sure);
        // Forwards the map screen's own result code and intent, so the typed address lands in the
        // location field.
        shadowOf(a).receiveResult(map, shadowOf(mapScreen).getResultCode(), shadowOf(mapScreen).getResultIntent());
        assertEquals("怀远路1号", text(a, R.id.ed_regist_location));
        click(a, R.id.tv_regist_shoptype);
        pickInDialog("餐馆");
        click(a, R.id.tv_regist_dimensions);
        pickInDialog("餐饮服务经营者");
        click(a, R.id.tv_regist_types);
        // Several types can be checked; the field joins their labels with a comma.
        checkInDialog("热食类食品制售", "冷食类食品制售");
        assertEquals("热食类食品制售,冷食类食品制售", text(a, R.id.tv_regist_types));
        click(a, R.id.org_tv);
        // The organisation tree is picked level by level, and the confirmed field joins the levels
        // with "-".
        pickOrg(a.areaFilterList, "银川市市场监督管理局");
        pickOrg(a.areaFilterList, "西夏区市场监督管理局");
        click(a, R.id.sure_tv);
        assertEquals("银川市市场监督管理局-西夏区市场监督管理局", text(a, R.id.org_tv));
        click(a, R.id.ll_layout_xkz);
        // Each photo upload is done once its path appears in the form under licpath or picpath.
        answerPhoto(a, () -> a.form.get("licpath") != null);
        click(a, R.id.business_iv);
        answerPhoto(a, () -> a.form.get("picpath") != null);

        submit(a);
        waitUntil(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = backend.server().store().find("users", "account", "13500000000");
        // The stored enterprise name is the encoded form from CommonApi.encode, not the raw text.
        assertEquals(CommonApi.encode("银川市西夏区味道餐厅"), user.get("entname").getAsString());
        // The two checked types are stored as codes, "3,4", not as their labels; the picked
        // organisations become the one code in regaddrzl.
        assertEquals("3,4", user.get("managerange").getAsString());
        assertEquals("640105", user.get("regaddrzl").getAsString());
        // The longitude from the fix, 106.1, is stored as text in lang.
        assertEquals("106.1", user.get("lang").getAsString());
        assertEquals("怀远路1号", user.get("shopaddr").getAsString());
        assertTrue(user.get("licpath").getAsString().startsWith("/upload/"));
        // Signing in with the new phone and password shows the account works.
        backend.signIn(app, "13500000000", "pw5678");
    }

    @Test
    public void registNewUsesTheSameFormAndChecksInOrder() {
        Activity a = Robolectric.buildActivity(RegistNewActivity.class).setup().get();
        // Submitting an empty form stops at the first check, the enterprise name.
        submit(a);
        assertEquals("企业名称不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_regist_entname, "店");
        // With a name filled, the next check in order is the credit code.
        submit(a);
        assertEquals("统一社会信用代码不能为空", ShadowToast.getTextOfLatestToast());
        // The title bar's left button closes the screen.
        click(a, R.id.ccwb_common_title_bar_layout_left);
        assertTrue(a.isFinishing());
    }
}

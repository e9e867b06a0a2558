/*
 * Robolectric tests for GsRegisterActivity, using the fake backend and the StoreTestSupport
 * helpers. The full test fills the form's text fields and answers the location screen with
 * coordinates. It then picks a three-level regulator chain from successive dialogs, ticks a
 * business scope, sets a licence date and supplies the licence photo. Finally it registers and
 * checks the user row the server created. The second test checks that an empty form is refused
 * with the enterprise-name message and that the back button finishes the screen.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendRule;
import cn.mellavan.scbiz.app.ui.R;

import static backend.BackendRule.waitUntil;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.answerPhoto;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.checkInDialog;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.click;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.pickInDialog;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.text;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GsRegisterActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void filingCreatesTheEnterpriseAccount() throws Exception {
        // The camera, storage and location permissions are granted so the photo and location steps
        // run without a system prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        GsRegisterActivity a = Robolectric.buildActivity(GsRegisterActivity.class).setup().get();
        ((Spinner) a.findViewById(R.id.spinner_enterprise_type)).setSelection(2);
        type(a, R.id.et_enterprise_name, "石嘴山市大武口区好味面馆");
        type(a, R.id.et_business_license, "92640202MA000001");
        type(a, R.id.et_manage_site, "大武口区朝阳街5号");
        type(a, R.id.et_principal, "孙八");
        type(a, R.id.et_linkman, "孙八");
        type(a, R.id.et_contact_number, "13300000000");
        click(a, R.id.tv_location);
        // The location screen answers with longitude and latitude strings in "newlang" and
        // "newlat".
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("newlang", "106.38").putExtra("newlat", "39.01"));
        click(a, R.id.tv_regulator);
        // Each dialog pick narrows the next list. The three choices end up joined with "-" in
        // tv_regulator.
        pickInDialog("石嘴山市市场监督管理局");
        pickInDialog("大武口区市场监督管理局");
        pickInDialog("长胜市场监督管理所");
        assertEquals("石嘴山市市场监督管理局-大武口区市场监督管理局-长胜市场监督管理所", text(a, R.id.tv_regulator));
        click(a, R.id.tv_choose_to_run);
        checkInDialog("零售");
        click(a, R.id.tv_license_validity);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 0 is January and the field shows 2030-01-31.
        date.updateDate(2030, 0, 31);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Runs the main-thread tasks queued by the button click, so the date reaches the text view
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2030-01-31", text(a, R.id.tv_license_validity));
        click(a, R.id.ll_open_photos);
        // Supplies the photo and waits until the form map holds an uploaded licpath.
        answerPhoto(a, () -> a.form.get("licpath") != null);

        click(a, R.id.tv_register_gs);
        waitUntil(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = backend.server().store().find("users", "account", "13300000000");
        assertEquals("餐饮服务", user.get("enttype").getAsString());
        // The server stores enttype, regaddrxl and managetype as codes; managetype "2" matches the
        // spinner selection.
        assertEquals("64020201", user.get("regaddrxl").getAsString());
        assertEquals("2", user.get("managetype").getAsString());
        assertEquals("2030-01-31", user.get("licvalid").getAsString());
        // Only the presence of uukey is checked, since its value is produced by the server.
        assertTrue(user.has("uukey"));
    }

    @Test
    public void requiredFieldsAndBack() {
        Activity a = Robolectric.buildActivity(GsRegisterActivity.class).setup().get();
        // With every field empty, the enterprise name is the first check that fails.
        click(a, R.id.tv_register_gs);
        assertEquals("企业名称不能为空", ShadowToast.getTextOfLatestToast());
        // The left title-bar button finishes the screen without registering.
        click(a, R.id.ccwb_common_title_bar_layout_left);
        assertTrue(a.isFinishing());
    }
}

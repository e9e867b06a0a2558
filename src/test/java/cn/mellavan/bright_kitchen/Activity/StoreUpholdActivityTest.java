/*
 * Drives the store upkeep screen from start to save against the in-process backend of BackendRule.
 * Before each test, signIn logs in one seeded account and keeps that account's record from the
 * backend store. Each test opens the screen, acts through the StoreTestSupport helpers and checks
 * toasts, started intents or the fields of that record. The tests rely on find returning the
 * stored object itself: they edit row before opening the screen to seed values, and read it after
 * saving to see what the screen sent. Tests that set SystemConfig.EVN depend on restoreEvn,
 * because EVN is a static that later tests share.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendRule;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.cybiz.app.ui.activity.MyMapActivity;
import cn.mellavan.scbiz.app.ui.BuildConfig;
import cn.mellavan.scbiz.app.ui.R;

import static backend.BackendRule.waitUntil;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.click;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.pickInDialog;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.pickOrg;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.row;
import static cn.mellavan.bright_kitchen.Activity.StoreTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreUpholdActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stored record of the signed-in account. Edits made here before open() are what the screen
     * loads, and values read after a save are what the save request wrote.
     */
    private JsonObject row;

    @Before
    public void signIn() {
        backend.signIn(app, "13700000000", "123456");
        row = backend.server().store().find("users", "account", "13700000000");
    }

    /**
     * EVN is a static, so without this reset a test that sets it to 0 would change the labels and
     * menus that later tests see.
     */
    @After
    public void restoreEvn() {
        SystemConfig.EVN = BuildConfig.EVN;
    }

    /**
     * Waits until the shop name field is filled, which is how the tests know the record has
     * loaded. Assertions made before that point would see empty fields.
     */
    private Activity open() {
        Activity a = Robolectric.buildActivity(StoreUpholdActivity.class).setup().get();
        waitUntil(() -> !text(a, R.id.info_sc_edt_1).isEmpty());
        return a;
    }

    /**
     * Saving is done by tapping the first child of the pre_btn_add container, not the container
     * itself.
     */
    private void save(Activity a) {
        ((ViewGroup) a.findViewById(R.id.pre_btn_add)).getChildAt(0).performClick();
    }

    @Test
    public void storeUpkeepShowsEditsAndSavesTheRecord() throws Exception {
        // The seeded record shows as the shop name, the shop type label and the org path, with its
        // three levels joined by dashes.
        Activity a = open();
        assertEquals("银川市兴庆区老街坊餐饮店", text(a, R.id.info_sc_edt_1));
        assertEquals("小吃店", text(a, R.id.info_sc_tv_1));
        assertEquals("银川市市场监督管理局-兴庆区市场监督管理局-解放街市场监督管理所", text(a, R.id.org_tv));

        // Changes the shop type in the list dialog and only the start hour in the time dialog. The
        // saved hours 10:00-21:00 therefore take their end time from what the screen already had.
        click(a, R.id.info_sc_tv_1);
        pickInDialog("餐馆");
        click(a, R.id.store_uphold_businesshours_edit);
        AlertDialog hours = ShadowAlertDialog.getLatestAlertDialog();
        ((TimePicker) hours.findViewById(R.id.util_time_start)).setHour(10);
        hours.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Walks the org filter down three levels in the same list, each pick loading the next
        // level. Confirming must close the floating filter. The station picked here is what
        // produces regaddrxl 64010601 after saving.
        click(a, R.id.org_tv);
        RecyclerView list = a.findViewById(R.id.area_filter_list);
        pickOrg(list, "银川市市场监督管理局");
        pickOrg(list, "金凤区市场监督管理局");
        pickOrg(list, "满城街市场监督管理所");
        click(a, R.id.sure_tv);
        assertEquals(View.GONE, a.findViewById(R.id.filter_floating_layout).getVisibility());

        // Permissions are granted before the photo tap so that the tap starts the image picker.
        // The picker's answer is fed back, and the test waits for the latest dialog to close, so
        // the later save can carry an /upload/ path.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        click(a, R.id.ll_path);
        Intent pick = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, StoreTestSupport.photo());
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        // The map screen is run by the test itself. It gets a GPS fix from the shadow
        // LocationManager and is confirmed, and its result is handed back to the store screen as
        // the platform would. Longitude 106.27 then shows in the field and latitude 38.47 is
        // saved.
        click(a, R.id.tv_loca);
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(MyMapActivity.class.getName(), map.getComponent().getClassName());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(106.27);
        here.setLatitude(38.47);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Activity mapScreen = Robolectric.buildActivity(MyMapActivity.class, map).setup().get();
        click(mapScreen, R.id.store_plain_sure);
        shadowOf(a).receiveResult(map, shadowOf(mapScreen).getResultCode(), shadowOf(mapScreen).getResultIntent());
        assertEquals("106.27", text(a, R.id.info_sc_edt_4));

        // Saving finishes the screen. The record must then hold the new type code, the hours, the
        // station code, the latitude and an uploaded picture path.
        save(a);
        waitUntil(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", row.get("shoptye").getAsString());
        assertEquals("10:00-21:00", row.get("businesshours").getAsString());
        assertEquals("64010601", row.get("regaddrxl").getAsString());
        assertEquals("38.47", row.get("lat").getAsString());
        assertTrue(row.get("picpath").getAsString().startsWith("/upload/"));

        // Reopening loads the saved record again, so the type label and the full org path must
        // read back as picked.
        Activity again = open();
        assertEquals("餐馆", text(again, R.id.info_sc_tv_1));
        assertEquals("银川市市场监督管理局-金凤区市场监督管理局-满城街市场监督管理所", text(again, R.id.org_tv));
    }

    /**
     * Overwriting the stored userkey makes the screen's first request fail as an expired sign-in.
     * The screen must then start the password login screen and show the expiry toast.
     */
    @Test
    public void expiredSignInOpensTheLoginScreen() {
        SystemUtils.setSharedPreferences(app, "userkey", "expired");
        Activity a = Robolectric.buildActivity(StoreUpholdActivity.class).setup().get();
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The score link must start the score detail screen with a regno extra.
     */
    @Test
    public void scoreLinkOpensScoreDetail() {
        Activity a = open();
        click(a, R.id.info_sc_tv_3);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("cn.mellavan.cybiz.app.ui.rcgl.ScoreDetailActivity", i.getComponent().getClassName());
        assertNotNull(i.getStringExtra("regno"));
    }

    /**
     * With enttypes 1, the category label uses the production wording, the scale row is hidden and
     * the type dialog lists production categories. The preference is still 1 when the EVN 0 screen
     * opens, so the EVN 0 labels are also checked under enttypes 1.
     */
    @Test
    public void labelsAndDictionariesFollowEvnAndEnttype() {
        SystemUtils.setSharedPreferences(app, "enttypes", "1");
        Activity a = open();
        assertEquals("生产品种", text(a, R.id.business_category_tv));
        assertEquals(View.GONE, a.findViewById(R.id.scale_operation_ll).getVisibility());
        click(a, R.id.info_sc_tv_type);
        assertEquals("粮食加工品", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());

        SystemConfig.EVN = 0;
        Activity evn0 = open();
        assertEquals("经营项目", text(evn0, R.id.business_category_tv));
        assertEquals("经营类别", text(evn0, R.id.scale_operation_tv));
        assertEquals("餐饮服务经营者", text(evn0, R.id.info_sc_managertype_tv));
    }

    /**
     * After a city is picked and its districts are listed, tab 0 must show the city level again
     * and tab 1 the districts, without a new pick.
     */
    @Test
    public void orgTabsSwitchBetweenCachedLevels() {
        Activity a = open();
        click(a, R.id.org_tv);
        RecyclerView list = a.findViewById(R.id.area_filter_list);
        pickOrg(list, "银川市市场监督管理局");
        waitUntil(() -> row(list, "西夏区市场监督管理局") != null);
        TabLayout tabs = a.findViewById(R.id.filter_tab_layout);
        tabs.getTabAt(0).select();
        assertNotNull(row(list, "吴忠市市场监督管理局"));
        tabs.getTabAt(1).select();
        assertNotNull(row(list, "西夏区市场监督管理局"));
    }

    /**
     * Saving without any edits keeps the seeded codes. The seeded relative picture path is saved
     * back with the host prefixed, as the screen holds it.
     */
    @Test
    public void saveWithoutRepickingKeepsTheStoredValues() {
        row.addProperty("picpath", "/upload/seed/shop.jpg");
        Activity a = open();
        save(a);
        waitUntil(a::isFinishing);
        assertEquals("3", row.get("shoptye").getAsString());
        assertEquals("3,4", row.get("managerange").getAsString());
        assertEquals("http://www.app-host.example/upload/seed/shop.jpg", row.get("picpath").getAsString());
        assertEquals("64010401", row.get("regaddrxl").getAsString());
    }

    /**
     * Picking only a different city and confirming must clear both the district and the station.
     * Concatenating the two fields checks that both are saved as empty strings.
     */
    @Test
    public void anotherCityAloneDropsTheOldDistrictAndStation() {
        Activity a = open();
        click(a, R.id.org_tv);
        pickOrg(a.findViewById(R.id.area_filter_list), "吴忠市市场监督管理局");
        click(a, R.id.sure_tv);
        save(a);
        waitUntil(a::isFinishing);
        assertEquals("", row.get("regaddrzl").getAsString() + row.get("regaddrxl").getAsString());
    }

    /**
     * With both pickers blanked, the shop type check fails first, then the management type check.
     * Under enttypes 1 the management type is not required, so the same save with only the type
     * picked goes through.
     */
    @Test
    public void submitChecksTheShownPickersInOrder() {
        row.addProperty("shoptye", "");
        row.addProperty("managetype", "");
        Activity a = open();
        save(a);
        assertEquals("请选择店铺类型", ShadowToast.getTextOfLatestToast());
        click(a, R.id.info_sc_tv_1);
        pickInDialog("餐馆");
        save(a);
        assertEquals("请选择经营方式", ShadowToast.getTextOfLatestToast());

        SystemUtils.setSharedPreferences(app, "enttypes", "1");
        Activity hiddenRow = open();
        click(hiddenRow, R.id.info_sc_tv_1);
        pickInDialog("餐馆");
        save(hiddenRow);
        waitUntil(hiddenRow::isFinishing);
        assertEquals("1", row.get("shoptye").getAsString());
    }
}

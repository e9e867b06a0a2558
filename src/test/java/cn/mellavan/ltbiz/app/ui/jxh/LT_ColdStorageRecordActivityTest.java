/*
 * Robolectric tests of the cold-store filing form, built on the static helpers set, text, tap and
 * pick from LT_ColdchainInflowRecordActivityTest. open signs in and starts the activity, and fill
 * writes ten text fields in a fixed order. The first test picks three organisation levels, takes a
 * location from a preset GPS fix, saves, and finds the new row in the server's "coldstorages"
 * table. The second test walks the save checks for organisation and location, a refused permission
 * and finally a record number the server already has.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import static cn.mellavan.ltbiz.app.ui.jxh.LT_ColdchainInflowRecordActivityTest.pick;
import static cn.mellavan.ltbiz.app.ui.jxh.LT_ColdchainInflowRecordActivityTest.set;
import static cn.mellavan.ltbiz.app.ui.jxh.LT_ColdchainInflowRecordActivityTest.tap;
import static cn.mellavan.ltbiz.app.ui.jxh.LT_ColdchainInflowRecordActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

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
import cn.mellavan.scbiz.app.ui.R;

/** 冷库备案: organisation pickers, device location, checks, save; the new store is then the user's. */
@RunWith(RobolectricTestRunner.class)
public class LT_ColdStorageRecordActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private LT_ColdStorageRecordActivity a;

    @Before
    public void open() {
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        a = Robolectric.setupActivity(LT_ColdStorageRecordActivity.class);
    }

    private void fill(String recordno) {
        // One row of ten values matched by index to the ten ids below; recordno goes into the
        // record-number field food_cold_storage_bah.
        String[][] v = {{"LK09", "鸿运来3号冷库", recordno, "兴庆区解放西街90号", "冷藏", "300", "鸿运来冷链", "马建国", "李四", "13800000000"}};
        int[] ids = {R.id.food_cold_storage_code, R.id.food_cold_storage_name, R.id.food_cold_storage_bah, R.id.food_cold_storage_addr,
                R.id.food_cold_storage_type, R.id.food_cold_storage_cap, R.id.food_cold_storage_com, R.id.food_cold_storage_fzr,
                R.id.food_cold_storage_lxr, R.id.food_cold_storage_phone};
        for (int i = 0; i < ids.length; i++) set(a, ids[i], v[0][i]);
    }

    @Test
    public void filesAColdStoreWithOrganisationAndLocation() {
        assertEquals("冷库备案", text(a, R.id.ccwb_common_title_bar_tv_title));
        fill("LK6401040009");
        // The second organisation level refuses to open before the first is chosen.
        tap(a.findViewById(R.id.food_cold_storage_org2));
        assertEquals("请先选择上级机构", ShadowToast.getTextOfLatestToast());
        // Each pick waits for that level's list dialog and chooses an entry; the third level takes
        // entry 1.
        pick(a.findViewById(R.id.food_cold_storage_org1), 0);
        assertEquals("银川市市场监督管理局", text(a, R.id.food_cold_storage_org1));
        pick(a.findViewById(R.id.food_cold_storage_org2), 0);
        assertEquals("兴庆区市场监督管理局", text(a, R.id.food_cold_storage_org2));
        pick(a.findViewById(R.id.food_cold_storage_org3), 1);
        assertEquals("富宁街市场监督管理所", text(a, R.id.food_cold_storage_org3));

        // With the permission granted and a last known GPS fix set, the location button writes
        // "longitude,latitude".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLongitude(106.27);
        l.setLatitude(38.47);
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        tap(a.findViewById(R.id.food_cold_storage_location));
        assertEquals("106.27,38.47", text(a, R.id.food_cold_storage_latlon));

        // Saving finishes the screen once the server accepts; the row is then found by the record
        // number typed earlier.
        tap(a.findViewById(R.id.food_cold_storage_commit_text));
        BackendRule.waitUntil(a::isFinishing);
        assertEquals("备案成功!", ShadowToast.getTextOfLatestToast());
        JsonObject row = backend.server().store().find("coldstorages", "recordno", "LK6401040009");
        assertEquals("64010402", row.get("orgcode").getAsString());
        // userid "1" belongs to the account that open signed in.
        assertEquals("1", row.get("userid").getAsString());
        assertEquals("鸿运来3号冷库", row.get("lkname").getAsString());
    }

    @Test
    public void refusesMissingOrganisationOrLocationAndATakenRecordNumber() {
        // This record number is already on the server, so the last save is refused.
        fill("LK6401040001");
        tap(a.findViewById(R.id.food_cold_storage_commit_text));
        assertEquals("请选择所属机构", ShadowToast.getTextOfLatestToast());
        set(a, R.id.food_cold_storage_org1, "银川市市场监督管理局");
        // Setting both the text and the tag of the first level is enough to pass the organisation
        // check without the picker.
        a.findViewById(R.id.food_cold_storage_org1).setTag("640100");
        tap(a.findViewById(R.id.food_cold_storage_commit_text));
        assertEquals("请定位冷库经纬度", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.food_cold_storage_location));
        // The location tap is followed by a denied permission result, delivered by hand with
        // request code 1000 and -1, which is PackageManager.PERMISSION_DENIED.
        shadowOf(a).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        a.onRequestPermissionsResult(1000, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        assertEquals("未授予定位权限", ShadowToast.getTextOfLatestToast());
        set(a, R.id.food_cold_storage_latlon, "106.27,38.47");
        tap(a.findViewById(R.id.food_cold_storage_commit_text));
        BackendRule.waitUntil(() -> "备案号已存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refused save leaves the table at four rows.
        assertEquals(4, backend.server().store().table("coldstorages").size());
    }
}

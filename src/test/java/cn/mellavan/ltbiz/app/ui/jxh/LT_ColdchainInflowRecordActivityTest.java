/*
 * Robolectric tests of the inflow registration form, plus the static helpers tap, pick, date, text
 * and set that the cold-store test classes import. Each test signs in, opens the activity with an
 * empty intent, or with a "bean" extra to edit, and fills fields through lookups (goods picker,
 * certificate lookup, source list, list dialogs, date picker) or directly with set(). The tests
 * then commit and check the toast and the server's "inflows" table. The order test shows each save
 * check fires only once every earlier field passes, ending at a refusal from the server.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;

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
import org.robolectric.util.ReflectionHelpers;

import backend.BackendRule;
import butterknife.internal.DebouncingOnClickListener;
import cn.mellavan.common.tools.SPJHToolsListActivity;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.ltbiz.app.common.entity.LT_InflowFoodEntity;
import cn.mellavan.ltbiz.app.ui.info.LT_SCSListActivity;
import cn.mellavan.scbiz.app.ui.R;

/** 流入登记: pickers, lookups and the save checks, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LT_ColdchainInflowRecordActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private LT_ColdchainInflowRecordActivity a;

    @Before
    public void signIn() {
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
    }

    /**
     * Keeps the activity in a, which commit and the tests read.
     */
    private void open(Intent intent) {
        a = Robolectric.buildActivity(LT_ColdchainInflowRecordActivity.class, intent).setup().get();
    }

    /** Taps view as a user does, after ButterKnife's debounce of the previous tap has passed. */
    static void tap(View view) {
        // ButterKnife's DebouncingOnClickListener clears this static flag on each click and sets
        // it back through a posted runnable; setting it here lets a click count even when that
        // runnable has not run yet.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        // Runs the work the click posted, so its effects are visible on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps view (again every ~2 s, so one request is in flight) until it opens a list dialog, then picks item which. */
    static void pick(View view, int which) {
        // Clears the last dialog, so one left from an earlier pick cannot end the wait.
        ShadowAlertDialog.reset();
        // A one-element array lets the lambda count its calls; the view is tapped on the first
        // poll and on every hundredth poll after it, so a slow answer does not set off a new
        // request on each poll.
        int[] polls = {0};
        BackendRule.waitUntil(() -> {
            if (polls[0]++ % 100 == 0) tap(view);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Position and id are both which, as a tap on that entry would report.
        d.getListView().performItemClick(d.getListView(), which, which);
    }

    /** Taps view and sets year-month-day in the date picker it opens. */
    static void date(View view, int year, int month, int day) {
        tap(view);
        // The picker takes day, zero-based month and year, so the caller's month 3 goes in as 2
        // and the field later reads 2021-03-10.
        Dialog d = (Dialog) ShadowDialog.getLatestDialog();
        ((DatePickerDialog) d).date(day, month - 1, year);
        // The neutral action is the button this picker accepts the date with.
        d.findViewById(Dialog.ACTION_NEUTRAL).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void set(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /**
     * The click goes to the first child of the commit container.
     */
    private void commit() {
        ((ViewGroup) a.findViewById(R.id.food_inflow_record_commit)).getChildAt(0).performClick();
    }

    @Test
    public void registersAnInflowPickingGoodsCertificateTypePlaceAndColdStore() {
        open(new Intent());
        assertEquals("流入登记", text(a, R.id.ccwb_common_title_bar_tv_title));
        assertEquals("马建国", text(a, R.id.food_inflow_record_lrqy));

        // The code field opens the goods picker with an empty "code" extra; choosing its first row
        // finishes the picker and fills code and name.
        tap(a.findViewById(R.id.food_inflow_record_code));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SPJHToolsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("code"));
        SPJHToolsListActivity picker = Robolectric.buildActivity(SPJHToolsListActivity.class, next).setup().get();
        RecyclerView rv = picker.findViewById(R.id.spjh_tools_list_rv);
        BackendRule.waitUntil(() -> rv.getChildCount() == 3);
        rv.getChildAt(0).findViewById(R.id.food_sc_home_kc_list_layout).performClick();
        assertTrue(picker.isFinishing());
        BackendRule.waitUntil(() -> text(a, R.id.food_inflow_record_code).equals("6931112200011"));
        assertEquals("冷冻鸡腿", text(a, R.id.food_inflow_record_name));
        set(a, R.id.food_inflow_record_name, "");
        // After the name is cleared, the check button looks the code up again and fills the name
        // back.
        tap(a.findViewById(R.id.tv_btn_check));
        BackendRule.waitUntil(() -> text(a, R.id.food_inflow_record_name).equals("冷冻鸡腿"));

        set(a, R.id.food_inflow_record_dh, "120000210300001");
        // A 15-character number passes the format check; the lookup fills batch, consigner,
        // country, port, weight and entry date.
        a.findViewById(R.id.tv_btn_check_jyzm).performClick();
        BackendRule.waitUntil(() -> text(a, R.id.food_inflow_record_pc).equals("AU20210215"));
        assertEquals("Meat Export Pty Ltd", text(a, R.id.food_inflow_record_fhr));
        assertEquals("澳大利亚", text(a, R.id.food_inflow_record_ycg));
        assertEquals("天津港", text(a, R.id.food_inflow_record_port));
        assertEquals("10000", text(a, R.id.food_inflow_record_zl));
        assertEquals("2021-03-01", text(a, R.id.food_inflow_record_date));

        // Entry 1 is the out-of-province type, which also relabels the next field's caption to the
        // source province.
        pick(a.findViewById(R.id.food_inflow_record_lrlx), 1);
        assertEquals("省外调入", text(a, R.id.food_inflow_record_lrlx));
        assertEquals("来源省份", text(a, R.id.food_inflow_record_province_tv));
        pick(a.findViewById(R.id.food_inflow_record_province), 0);
        assertEquals("新疆维吾尔自治区", text(a, R.id.food_inflow_record_province));
        date(a.findViewById(R.id.food_inflow_record_lrrq), 2021, 3, 10);
        assertEquals("2021-03-10", text(a, R.id.food_inflow_record_lrrq));
        set(a, R.id.food_inflow_record_lrzl, "500");

        // The source-enterprise field opens LT_SCSListActivity with frominflow true; picking its
        // second row finishes it.
        a.findViewById(R.id.food_inflow_record_lyqy).performClick();
        Intent scs = shadowOf(a).getNextStartedActivity();
        assertEquals(LT_SCSListActivity.class.getName(), scs.getComponent().getClassName());
        assertTrue(scs.getBooleanExtra("frominflow", false));
        LT_SCSListActivity sources = Robolectric.buildActivity(LT_SCSListActivity.class, scs).setup().get();
        RecyclerView srv = sources.findViewById(R.id.goods_list_rv);
        BackendRule.waitUntil(() -> srv.getChildCount() == 2);
        srv.getChildAt(1).performClick();
        assertTrue(sources.isFinishing());
        // The source list's result is handed back to the form by hand, with the code and intent
        // that list set.
        shadowOf(a).receiveResult(scs, shadowOf(sources).getResultCode(), shadowOf(sources).getResultIntent());
        assertEquals("内蒙古草原肉业有限公司", text(a, R.id.food_inflow_record_lyqy));

        // Entry 1 of the store picker fills both the store and its enterprise.
        pick(a.findViewById(R.id.food_inflow_record_lrlk), 1);
        assertEquals("鸿运来2号冷库", text(a, R.id.food_inflow_record_lrlk));
        assertEquals("银川市兴庆区鸿运来冷链物流有限公司", text(a, R.id.food_inflow_record_lrlkqy));
        set(a, R.id.food_inflow_record_lylk, "天山1号冷库");
        set(a, R.id.food_inflow_record_lylkqy, "新疆天山冷冻食品有限公司");
        set(a, R.id.food_inflow_record_jzx, "TGHU1234567");
        commit();
        BackendRule.waitUntil(a::isFinishing);
        assertEquals("登记成功!", ShadowToast.getTextOfLatestToast());

        // The saved row holds codes, not the shown names: country AUS and port TJP, inflow type
        // "province" with province code 650000, plus product type and name from the goods and the
        // signed-in user's id.
        JsonObject row = backend.server().store().table("inflows").get(0);
        assertEquals("LK6401040002", row.get("recordno").getAsString());
        assertEquals("AUS", row.get("countryoforigin").getAsString());
        assertEquals("TJP", row.get("portentry").getAsString());
        assertEquals("province", row.get("inflowtype").getAsString());
        assertEquals("650000", row.get("inflow").getAsString());
        assertEquals("禽肉", row.get("producttype").getAsString());
        assertEquals("鸡腿", row.get("productname").getAsString());
        assertEquals("TGHU1234567", row.get("containerno").getAsString());
        assertEquals("内蒙古草原肉业有限公司", row.get("sourceenterprise").getAsString());
        assertEquals("1", row.get("userid").getAsString());
    }

    @Test
    public void theSourcePickerShowsNoDataWhenTheUserHasNoSource() {
        // This other account has no source enterprises, so the source list shows the failure
        // frame.
        backend.signIn(RuntimeEnvironment.getApplication(), "13900000001", "654321");
        LT_SCSListActivity sources = Robolectric.buildActivity(LT_SCSListActivity.class).setup().get();
        BackendRule.waitUntil(() -> sources.findViewById(R.id.common_layout_failure).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sources.findViewById(R.id.goods_list_rv).getVisibility());
    }

    @Test
    public void editingARecordPrefillsTheFormAndSavesOverIt() {
        // Plain text fields take their own names as values; the coded fields get real codes and
        // names so the form can look them up.
        JsonObject row = new JsonObject();
        for (String f : new String[]{"barcode", "customname", "consignee", "consigner", "packagetype", "batchno",
                "enterprise", "sourceenterprise", "sourcecoldstorage", "sourcecoldstorageenterprise", "containerno",
                "coldstorageenterprise"})
            row.addProperty(f, f);
        String[][] v = {{"orderno", "370000210300002ABC"}, {"countryoforigin", "BRA"}, {"portentry", "QDP"},
                {"bjweight", "4000"}, {"weight", "300"}, {"entrydate", "2021-03-05"}, {"inflowdate", "2021-03-08"},
                {"inflowtype", "port"}, {"inflowtypename", "口岸进口"}, {"inflow", "QDP"}, {"inflowname", "青岛港"},
                {"coldstorage", "鸿运来1号冷库"}, {"recordno", "LK6401040001"}};
        for (String[] p : v) row.addProperty(p[0], p[1]);
        backend.server().store().insert("inflows", row);
        // The same JSON becomes the bean passed as the "bean" extra, which opens the form on this
        // record.
        LT_InflowFoodEntity.ListObjectBean bean = JSONHelper.getObject(row.toString(), LT_InflowFoodEntity.ListObjectBean.class);
        open(new Intent().putExtra("bean", bean));
        // BRA and QDP are shown by their names once the lookups return; with inflow type port, the
        // province field shows the port.
        BackendRule.waitUntil(() -> text(a, R.id.food_inflow_record_ycg).equals("巴西") && text(a, R.id.food_inflow_record_port).equals("青岛港"));
        assertEquals("青岛港", text(a, R.id.food_inflow_record_province));
        assertEquals("300", text(a, R.id.food_inflow_record_lrzl));
        set(a, R.id.food_inflow_record_lrzl, "350");
        commit();
        BackendRule.waitUntil(a::isFinishing);
        // Saving leaves one row, and the asserts on row expect the stored object to carry the new
        // weight 350 and keep BRA.
        assertEquals(1, backend.server().store().table("inflows").size());
        assertEquals("350", row.get("weight").getAsString());
        assertEquals("BRA", row.get("countryoforigin").getAsString());
    }

    @Test
    public void saveChecksRunInOrderAndTheStandInRefusesAStoreOfAnotherUser() {
        open(new Intent());
        // Waits for the prefilled enterprise, then clears it so its check fires at its own place
        // in the order.
        BackendRule.waitUntil(() -> text(a, R.id.food_inflow_record_lrqy).length() > 0);
        set(a, R.id.food_inflow_record_lrqy, "");
        // Each step is the toast a save must show, then the field and value that satisfy that
        // check. A field may return: a 14-character number first fails the format check, and the
        // declared weight of 100 stays until the inflow weight of 500 exceeds it, so the declared
        // weight is raised to 1000.
        Object[][] steps = {
                {"请输入商品编码", R.id.food_inflow_record_code, "6931112200011"},
                {"请输入商品名称", R.id.food_inflow_record_name, "冷冻鸡腿"},
                {"请输入检验证明单号", R.id.food_inflow_record_dh, "12000021030000"},
                {"检验证明单号是长度为15、18或21的字母、数字", R.id.food_inflow_record_dh, "120000210300001"},
                {"请输入收货人", R.id.food_inflow_record_shr, "甲"},
                {"请输入发货人", R.id.food_inflow_record_fhr, "乙"},
                {"请输入原产国", R.id.food_inflow_record_ycg, "澳大利亚"},
                {"请输入报检重量", R.id.food_inflow_record_zl, "100"},
                {"请选择入境口岸", R.id.food_inflow_record_port, "天津港"},
                {"请输入入境日期", R.id.food_inflow_record_date, "2021-03-01"},
                {"请输入包装种类及数量", R.id.food_inflow_record_bzzl, "纸箱"},
                {"请输入生产批次号", R.id.food_inflow_record_pc, "B1"},
                {"请选择流入类型", R.id.food_inflow_record_lrlx, "口岸进口"},
                {"请选择流入省市/口岸", R.id.food_inflow_record_province, "天津港"},
                {"请选择流入日期", R.id.food_inflow_record_lrrq, "2021-03-02"},
                {"请选择流入冷库所属企业名称", R.id.food_inflow_record_lrlkqy, "佳味轩"},
                {"请选择流入重量", R.id.food_inflow_record_lrzl, "500"},
                {"流入重量不能大于报检重量", R.id.food_inflow_record_zl, "1000"},
                {"请输入流入企业名称", R.id.food_inflow_record_lrqy, "马建国"},
                {"请输入来源企业名称", R.id.food_inflow_record_lyqy, "来源"},
                {"请选择流入冷库", R.id.food_inflow_record_lrlk, "佳味轩冷库"},
                {"请输入来源冷库", R.id.food_inflow_record_lylk, "来源冷库"},
                {"请输入来源冷库所属企业名称", R.id.food_inflow_record_lylkqy, "来源企业"},
        };
        for (Object[] step : steps) {
            commit();
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            set(a, (Integer) step[1], (String) step[2]);
        }
        // The picker-backed fields also get a tag beside their text, and the store gets the tag
        // LK6401060001, so every form check passes and the save reaches the server, which refuses
        // that store for this user and stores nothing.
        for (int id : new int[]{R.id.food_inflow_record_ycg, R.id.food_inflow_record_port, R.id.food_inflow_record_lrlx, R.id.food_inflow_record_province})
            a.findViewById(id).setTag("x");
        a.findViewById(R.id.food_inflow_record_lrlk).setTag("LK6401060001");
        commit();
        BackendRule.waitUntil(() -> "流入冷库不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.server().store().table("inflows").isEmpty());
    }

    @Test
    public void certificateLookupChecksTheNumberFormat() {
        open(new Intent());
        // An empty number is refused before any request is made.
        a.findViewById(R.id.tv_btn_check_jyzm).performClick();
        assertEquals("请输入检验证明编号", ShadowToast.getTextOfLatestToast());
        // Lengths 14 and 16 fail on length, and the 18-character value fails on its '-'.
        for (String bad : new String[]{"12345678901234", "1234567890123456", "12345678901234567-"}) {
            set(a, R.id.food_inflow_record_dh, bad);
            a.findViewById(R.id.tv_btn_check_jyzm).performClick();
            assertEquals("检验证明单号是长度为15、18或21的字母、数字", ShadowToast.getTextOfLatestToast());
        }
        set(a, R.id.food_inflow_record_dh, "ABCDEFGHIJ1234567890Z");
        // 21 letters and digits pass the format check, but the lookup finds nothing; the
        // 18-character number after it fills the batch.
        a.findViewById(R.id.tv_btn_check_jyzm).performClick();
        BackendRule.waitUntil(() -> "未查询到此检验证明号相关信息".equals(ShadowToast.getTextOfLatestToast()));
        set(a, R.id.food_inflow_record_dh, "370000210300002ABC");
        a.findViewById(R.id.tv_btn_check_jyzm).performClick();
        BackendRule.waitUntil(() -> text(a, R.id.food_inflow_record_pc).equals("BR20210220"));
    }

    @Test
    public void theGoodsBroadcastIsReadByPositionAndIgnoredWhenShort() {
        open(new Intent());
        // The form reads the goods broadcast by index, with 1 as the name and 4 as the code, and
        // it ignores an array of 13.
        String[] result = new String[14];
        result[1] = "冷冻牛腩";
        result[4] = "6935556600015";
        a.sendBroadcast(new Intent("cn.mellavan.scbiz.common").putExtra("result", java.util.Arrays.copyOf(result, 13)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(a, R.id.food_inflow_record_code));
        a.sendBroadcast(new Intent("cn.mellavan.scbiz.common").putExtra("result", result));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("6935556600015", text(a, R.id.food_inflow_record_code));
        assertEquals("冷冻牛腩", text(a, R.id.food_inflow_record_name));
        set(a, R.id.food_inflow_record_code, "0000");
        // A code the stock table lacks makes the lookup toast that no goods were found.
        tap(a.findViewById(R.id.tv_btn_check));
        BackendRule.waitUntil(() -> "未查询到该编码商品".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.server().store().find("stock", "barcode", "0000"));
    }
}

/*
 * Drives the outflow registration screen under Robolectric against the fake backend from
 * BackendRule, reusing the text, set, tap, pick and date helpers of the inflow test. Each test
 * signs in first and then opens the screen, so the form starts with the signed-in user already
 * filled in. One test fills the whole form and checks both the screen and the row the server
 * stored in its outflows table. The other taps submit over and over to walk the required-field
 * checks in their fixed order, then expects the server to refuse the save.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import static cn.mellavan.ltbiz.app.ui.jxh.LT_ColdchainInflowRecordActivityTest.date;
import static cn.mellavan.ltbiz.app.ui.jxh.LT_ColdchainInflowRecordActivityTest.pick;
import static cn.mellavan.ltbiz.app.ui.jxh.LT_ColdchainInflowRecordActivityTest.set;
import static cn.mellavan.ltbiz.app.ui.jxh.LT_ColdchainInflowRecordActivityTest.tap;
import static cn.mellavan.ltbiz.app.ui.jxh.LT_ColdchainInflowRecordActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** 流出登记: goods by code, cold store, destination province and date pickers, checks, save. */
@RunWith(RobolectricTestRunner.class)
public class LT_ColdchainOutflowRecordActivityTest {
    /**
     * Gives each test the fake server and its store, which both tests read after submitting.
     */
    @Rule
    public BackendRule backend = new BackendRule();
    private LT_ColdchainOutflowRecordActivity a;

    @Before
    public void open() {
        // Sign-in must come before setupActivity: the screen shows the signed-in user's name in
        // its lcqy field as soon as it opens, as the first test checks.
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        a = Robolectric.setupActivity(LT_ColdchainOutflowRecordActivity.class);
    }

    @Test
    public void registersAnOutflow() {
        assertEquals("流出登记", text(a, R.id.ccwb_common_title_bar_tv_title));
        assertEquals("马建国", text(a, R.id.food_outflow_record_lcqy));
        set(a, R.id.food_outflow_record_code, "6935556600015");
        tap(a.findViewById(R.id.food_outflow_record_code_search));
        // The code lookup is answered by the backend, so the name field fills only later and the
        // test polls for it.
        BackendRule.waitUntil(() -> text(a, R.id.food_outflow_record_name).equals("冷冻牛腩"));
        // Picking a cold store also fills the store's enterprise field, which the next assertions
        // check.
        pick(a.findViewById(R.id.food_outflow_record_lclk), 0);
        assertEquals("鸿运来1号冷库", text(a, R.id.food_outflow_record_lclk));
        assertEquals("银川市兴庆区鸿运来冷链物流有限公司", text(a, R.id.food_outflow_record_lclkqy));
        // Index 1 of the province list is 甘肃省, which the server stores as 620000.
        pick(a.findViewById(R.id.food_outflow_record_province), 1);
        assertEquals("甘肃省", text(a, R.id.food_outflow_record_province));
        // The date helper writes the picked day zero-padded: month 4 and day 2 become 2021-04-02.
        date(a.findViewById(R.id.food_outflow_record_lcrq_btn), 2021, 4, 2);
        assertEquals("2021-04-02", text(a, R.id.food_outflow_record_lcrq));
        set(a, R.id.food_outflow_record_pc, "20210306C");
        set(a, R.id.food_outflow_record_weight, "12.5");
        set(a, R.id.food_outflow_record_qxqy, "兰州市城关区好运来餐厅");
        tap(a.findViewById(R.id.food_outflow_record_commit_text));
        // Saving goes through the server, and the screen closes only on success, so the test waits
        // for finishing before it reads the toast.
        BackendRule.waitUntil(a::isFinishing);
        assertEquals("登记成功!", ShadowToast.getTextOfLatestToast());
        // get(0) expects this save to be the first row in the table, so the checks read what the
        // server kept and not only what the screen showed.
        JsonObject row = backend.server().store().table("outflows").get(0);
        assertEquals("LK6401040001", row.get("recordno").getAsString());
        assertEquals("620000", row.get("outflow").getAsString());
        assertEquals("12.5", row.get("weight").getAsString());
        assertEquals("兰州市城关区好运来餐厅", row.get("destenterprise").getAsString());
    }

    @Test
    public void checksRequiredFieldsInOrderAndRefusesAnotherUsersStore() {
        // Each row holds the toast expected on submit, the field that message is about, and a
        // value that satisfies that check. The row order is the order in which the screen
        // validates.
        Object[][] steps = {
                {"请输入商品编码", R.id.food_outflow_record_code, "6935556600015"},
                {"请查询商品名称", R.id.food_outflow_record_name, "冷冻牛腩"},
                {"请输入生产批次号", R.id.food_outflow_record_pc, "B1"},
                {"请输入流出重量", R.id.food_outflow_record_weight, "1"},
                {"请选择去向省份", R.id.food_outflow_record_province, "甘肃省"},
                {"请选择流出日期", R.id.food_outflow_record_lcrq, "2021-04-02"},
                {"请选择流出冷库", R.id.food_outflow_record_lclk, "佳味轩冷库"},
                {"请输入去向企业名称", R.id.food_outflow_record_qxqy, "去向"},
        };
        // Each pass taps submit while the step's field is still empty, expects that step's
        // message, and then fills the field so the next tap fails on the following check. For
        // example, the first tap on an empty form gives 请输入商品编码.
        for (Object[] step : steps) {
            tap(a.findViewById(R.id.food_outflow_record_commit_text));
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            set(a, (Integer) step[1], (String) step[2]);
        }
        // Typed text does not set the tags the pickers would set, so the province and store codes
        // are set here by hand. The store code differs from the one saved in the first test.
        a.findViewById(R.id.food_outflow_record_province).setTag("620000");
        a.findViewById(R.id.food_outflow_record_lclk).setTag("LK6401060001");
        tap(a.findViewById(R.id.food_outflow_record_commit_text));
        // The refusal comes back from the server after submit, so the test waits for its message.
        BackendRule.waitUntil(() -> "流出冷库不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save leaves the outflows table empty.
        assertTrue(backend.server().store().table("outflows").isEmpty());
    }
}

/*
 * Robolectric tests of the sales-bill list. openList signs in, opens CY_YBZXHListActivity and
 * waits until its two bills are laid out. The tests then check row text, the detail screen a tap
 * opens (which depends on the static SystemConfig.EVN), deletion through the long-press dialog,
 * and the valid and invalid badge. Tests change EVN freely, and restoreEvn puts back the value
 * captured in the evn field.
 */
package cn.mellavan.cybiz.app.ui.xhgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendRule;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.scbiz.app.ui.R;

/** 销货 bill list: lists bills, opens the detail screen of the EVN, deletes by bill number on long press. */
@RunWith(RobolectricTestRunner.class)
public class CY_YBZXHListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * JUnit makes a new instance for each test, so this holds EVN as it was before that test
     * changed it.
     */
    private final int evn = SystemConfig.EVN;
    private CY_YBZXHListActivity a;
    private RecyclerView rv;

    @Before
    public void openList() {
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        a = Robolectric.buildActivity(CY_YBZXHListActivity.class).setup().get();
        rv = a.findViewById(R.id.goods_list_rv);
        BackendRule.waitUntil(() -> rv.getChildCount() == 2);
    }

    @After
    public void restoreEvn() {
        SystemConfig.EVN = evn;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listsOpensAndDeletesBills() {
        View first = rv.getChildAt(0);
        assertEquals("银川市兴庆区鸿运来餐饮有限公司", text(first, R.id.food_sc_scs_list_tv_title));
        assertEquals("总价:326.5元", text(first, R.id.food_sc_scs_list_tv_summary));
        assertEquals("账单号：XH202103010001", text(first, R.id.food_sc_scs_list_tv_id));
        assertEquals("2021-03-01", text(first, R.id.food_sc_scs_list_tv_time));

        // EVN 1 makes a tap open CY_YBZXHDetailActivity; with EVN 0 the other test gets
        // CY_YBZXHDetailNewActivity instead.
        SystemConfig.EVN = 1;
        first.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CY_YBZXHDetailActivity.class.getName(), next.getComponent().getClassName());
        // The bill's server id, looked up by its number, is what the detail screen shows next to
        // the query code.
        String id = backend.server().store().find("bills", "billno", "XH202103010001").get("id").getAsString();
        CY_YBZXHDetailActivity detail = Robolectric.buildActivity(CY_YBZXHDetailActivity.class, next).setup().get();
        assertEquals("编号：" + id + "\n查询码：8A3F", text(detail.getWindow().getDecorView(), R.id.goods_plain_content));

        rv.getChildAt(0).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming deletes by bill number: the first bill leaves the server table, one bill
        // remains, and the second bill moves up to the first row.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertNull(backend.server().store().find("bills", "billno", "XH202103010001"));
        assertEquals(1, backend.server().store().table("bills").size());
        // Children are awaited apart from the adapter count, since the layout after the removal
        // comes later.
        BackendRule.waitUntil(() -> rv.getChildCount() == 1);
        assertEquals("账单号：XH202103020002", text(rv.getChildAt(0), R.id.food_sc_scs_list_tv_id));
    }

    @Test
    public void evnZeroOpensTheNewDetailWithAddressAndPhone() {
        SystemConfig.EVN = 0;
        rv.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CY_YBZXHDetailNewActivity.class.getName(), next.getComponent().getClassName());
        // The new detail screen also gets the enterprise's address and phone as extras.
        assertEquals("宁夏银川市兴庆区解放西街88号", next.getStringExtra("entaddr"));
        assertEquals("13800000000", next.getStringExtra("entphone"));
    }

    @Test
    public void validBadge() {
        TextView valid = rv.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_iscomplete);
        TextView invalid = rv.getChildAt(1).findViewById(R.id.food_sc_scs_list_tv_iscomplete);
        assertEquals("有效", valid.getText().toString());
        // Badge colours are full ARGB ints, the same two values the goods list uses for yes and
        // no.
        assertEquals(0xff38afff, valid.getCurrentTextColor());
        assertEquals("失效", invalid.getText().toString());
        assertEquals(0xffec292d, invalid.getCurrentTextColor());
    }
}

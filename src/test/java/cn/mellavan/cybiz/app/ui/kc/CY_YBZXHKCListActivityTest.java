/*
 * A single Robolectric test of the stock list: it signs in, opens CY_YBZXHKCListActivity with no
 * extras, waits until three rows are laid out, then reads the title and the first row's name,
 * stock, shelf life, barcode and date. The stock line is the computed quantity, so the second row,
 * whose outgoing amount cancels its incoming amount, shows "库存量:0".
 */
package cn.mellavan.cybiz.app.ui.kc;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendRule;
import cn.mellavan.scbiz.app.ui.R;

/** 库存管理: lists the stock with the quantity in minus out. */
@RunWith(RobolectricTestRunner.class)
public class CY_YBZXHKCListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsStockWithQuantityInMinusOut() {
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        CY_YBZXHKCListActivity a = Robolectric.buildActivity(CY_YBZXHKCListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.goods_list_rv);
        // Child count only counts laid-out rows, so this also waits for layout after the data
        // arrives.
        BackendRule.waitUntil(() -> rv.getChildCount() == 3);
        assertEquals("库存管理", ((TextView) a.findViewById(R.id.title_text)).getText().toString());
        View first = rv.getChildAt(0);
        assertEquals("冷冻鸡腿", text(first, R.id.food_sc_home_kc_list_tv_title));
        assertEquals("库存量:75", text(first, R.id.food_sc_home_kc_list_tv_num));
        assertEquals("保质期：180", text(first, R.id.food_sc_home_kc_list_tv_summary));
        assertEquals("条形码：6931112200011", text(first, R.id.food_sc_home_kc_list_tv_id));
        assertEquals("2021-03-01", text(first, R.id.food_sc_home_kc_list_tv_time));
        assertEquals("库存量:0", text(rv.getChildAt(1), R.id.food_sc_home_kc_list_tv_num));
    }
}

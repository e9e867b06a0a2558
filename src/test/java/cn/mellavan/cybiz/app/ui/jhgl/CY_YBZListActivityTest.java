/*
 * Robolectric tests of the goods list that CY_YBZListActivity shows for an accounttype extra, run
 * against the data BackendRule's server holds. Each test signs in, opens the list through open()
 * with a title and an account type, and waits until rows are laid out. The tests then check row
 * text, the update screen a tap opens, deletion through the long-press confirmation that
 * confirmDelete drives, and the failure frame for an empty type or a stale sign-in key. Deletions
 * are checked both on screen and in the server's "goods" table.
 */
package cn.mellavan.cybiz.app.ui.jhgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendRule;
import cn.mellavan.scbiz.app.ui.R;

/** 进货管理 goods list: lists by account type, opens the filing, deletes on long press after confirming. */
@RunWith(RobolectricTestRunner.class)
public class CY_YBZListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
    }

    /**
     * The title is shown in the title bar; accounttype picks which goods the list requests.
     */
    private CY_YBZListActivity open(String title, String accounttype) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CY_YBZListActivity.class)
                .putExtra("title", title).putExtra("accounttype", accounttype);
        return Robolectric.buildActivity(CY_YBZListActivity.class, intent).setup().get();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * position is an index among the laid-out child views, not an adapter position; button is a
     * DialogInterface button constant such as BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    private static void confirmDelete(RecyclerView rv, int position, int button) {
        rv.getChildAt(position).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
    }

    @Test
    public void listsOpensAndDeletesGoodsOfTheAccountType() {
        CY_YBZListActivity a = open("预包装列表", "1");
        RecyclerView rv = a.findViewById(R.id.goods_list_rv);
        // Child count only counts laid-out rows, so this also waits for the first layout pass
        // after the data arrives.
        BackendRule.waitUntil(() -> rv.getChildCount() == 3);
        assertEquals("预包装列表", ((TextView) a.findViewById(R.id.title_text)).getText().toString());
        View first = rv.getChildAt(0);
        assertEquals("康师傅红烧牛肉面", text(first, R.id.food_sc_scs_list_tv_title));
        // The summary joins spec and quantity; the third row shows only "数量:12", so the spec part
        // is left out there.
        assertEquals("规格:105g/袋　数量:40", text(first, R.id.food_sc_scs_list_tv_summary));
        assertEquals("条形码：6920152400012", text(first, R.id.food_sc_scs_list_tv_id));
        assertEquals("2021-03-02", text(first, R.id.food_sc_scs_list_tv_time));
        assertEquals("数量:12", text(rv.getChildAt(2), R.id.food_sc_scs_list_tv_summary));

        first.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CY_YBZRecordUpdateActivity.class.getName(), next.getComponent().getClassName());
        // isAdd false opens the record for editing; the account type is passed on unchanged and
        // type is "1".
        assertFalse(next.getBooleanExtra("isAdd", true));
        assertEquals("1", next.getStringExtra("accounttype"));
        assertEquals("1", next.getStringExtra("type"));
        String id = next.getStringExtra("id");
        // The id extra must name an existing row in the server's goods table.
        assertNotNull(backend.server().store().find("goods", "id", id));
        CY_YBZRecordUpdateActivity update = Robolectric.buildActivity(CY_YBZRecordUpdateActivity.class, next).setup().get();
        assertEquals("商品备案", ((TextView) update.findViewById(R.id.title_text)).getText().toString());
        assertEquals("编号：" + id, ((TextView) update.findViewById(R.id.goods_plain_content)).getText().toString());
        update.findViewById(R.id.title_back).performClick();
        assertTrue(update.isFinishing());

        // the middle row goes: the callback gets position 1 back, the rows around it stay
        confirmDelete(rv, 1, DialogInterface.BUTTON_POSITIVE);
        // The adapter count drops first; the children are awaited separately because the layout
        // after the removal comes later.
        BackendRule.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // find returns null once the deleted goods row is gone from the server.
        assertNull(backend.server().store().find("goods", "mdsename", "伊利纯牛奶"));
        BackendRule.waitUntil(() -> rv.getChildCount() == 2);
        assertEquals("康师傅红烧牛肉面", text(rv.getChildAt(0), R.id.food_sc_scs_list_tv_title));
        assertEquals("海天金标生抽", text(rv.getChildAt(1), R.id.food_sc_scs_list_tv_title));
    }

    @Test
    public void selfSaleBadge() {
        CY_YBZListActivity a = open("预包装列表", "1");
        RecyclerView rv = a.findViewById(R.id.goods_list_rv);
        BackendRule.waitUntil(() -> rv.getChildCount() == 3);
        TextView yes = rv.getChildAt(0).findViewById(R.id.food_sc_scs_list_tv_iscomplete);
        TextView no = rv.getChildAt(1).findViewById(R.id.food_sc_scs_list_tv_iscomplete);
        assertEquals("自销：是", yes.getText().toString());
        // Each badge value has a fixed text colour, compared as a full ARGB int with alpha 0xff.
        assertEquals(0xff38afff, yes.getCurrentTextColor());
        assertEquals("自销：否", no.getText().toString());
        assertEquals(0xffec292d, no.getCurrentTextColor());
    }

    @Test
    public void cancelledDeleteKeepsTheRow() {
        CY_YBZListActivity a = open("食品农产品列表", "5");
        RecyclerView rv = a.findViewById(R.id.goods_list_rv);
        BackendRule.waitUntil(() -> rv.getChildCount() == 1);
        confirmDelete(rv, 0, DialogInterface.BUTTON_NEGATIVE);
        // Runs anything the negative button posted before the count and the table are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertNotNull(backend.server().store().find("goods", "mdsename", "新鲜土豆"));
    }

    @Test
    public void deleteOfAGoneRecordShowsTheErrorAndKeepsTheRow() {
        CY_YBZListActivity a = open("散装食品列表", "2");
        RecyclerView rv = a.findViewById(R.id.goods_list_rv);
        BackendRule.waitUntil(() -> rv.getChildCount() == 1);
        // The record is removed on the server before the delete is confirmed, so the server's
        // error text is toasted and the row stays.
        backend.server().store().table("goods").remove(backend.server().store().find("goods", "mdsename", "散装大米"));
        confirmDelete(rv, 0, DialogInterface.BUTTON_POSITIVE);
        BackendRule.waitUntil(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void emptyTypeShowsTheFailureFrame() {
        // Type "9" has no goods, so the failure frame shows and the list is GONE.
        CY_YBZListActivity a = open("预包装列表", "9");
        View failure = a.findViewById(R.id.common_layout_failure);
        BackendRule.waitUntil(() -> failure.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.goods_list_rv).getVisibility());
    }

    @Test
    public void expiredSignInIsToldAndListsNothing() {
        // A stale userkey in shared preferences makes the server answer usertimeout, which is
        // toasted as is, and the failure frame shows.
        cn.mellavan.common.constant.SystemUtils.setSharedPreferences(RuntimeEnvironment.getApplication(), "userkey", "stale");
        CY_YBZListActivity a = open("预包装列表", "1");
        BackendRule.waitUntil(() -> "usertimeout".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.common_layout_failure).getVisibility());
    }
}

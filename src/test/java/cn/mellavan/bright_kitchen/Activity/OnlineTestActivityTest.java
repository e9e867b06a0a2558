/*
 * Tests the exam list screen: tabs above a RecyclerView inside a pull-to-refresh layout that loads
 * ten rows per page. The tall qualifier and the 5000 px layout in row let every row get a view
 * holder. pull fakes a drag gesture to refresh or load more, and select switches tabs and waits
 * for the replacement list. The tests check row texts, paging, what each row opens, per-tab
 * contents, and the failure frame when the backend refuses the session.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendRule;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.scbiz.app.ui.R;

import static backend.BackendRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp")
public class OnlineTestActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Each test assigns this before any helper runs, since every helper reads it.
     */
    private OnlineTestActivity activity;

    @Before
    public void signIn() {
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
    }

    private RecyclerView list() {
        // Looked up on each call because switching tabs replaces the RecyclerView; select depends
        // on seeing the new instance.
        return activity.findViewById(R.id.recyclerView);
    }

    private int rows() {
        return list().getAdapter().getItemCount();
    }

    private View row(int i) {
        list().measure(0, 0);
        // Laying out at 5000 px high gives holders to all rows up to position 11; otherwise
        // findViewHolderForAdapterPosition may return null.
        list().layout(0, 0, 320, 5000);
        return list().findViewHolderForAdapterPosition(i).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Intent open(int i) {
        // The click starts the next screen synchronously, so the started intent can be read
        // straight away.
        row(i).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Drags the list by dy dp: down refreshes, up at the end loads more. */
    private void pull(float dy) {
        View v = activity.findViewById(R.id.refreshLayout);
        // A down, a move by dy and an up at the same x, spaced 10 ms apart. A positive dy drags
        // down to refresh; a negative one drags up at the end to load the next page.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 2000, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 2000 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 2000 + dy, 0));
    }

    /** Selects a tab and waits for its new list to show the given number of rows. */
    private void select(int tab, int count) {
        RecyclerView old = list();
        ((TabLayout) activity.findViewById(R.id.online_test_tab)).getTabAt(tab).select();
        // Waiting only for the count could pass on the old list, so the list must also be a
        // different instance.
        waitUntil(() -> list() != old && rows() == count);
    }

    @Test
    public void listsPageByPageAndOpensRows() {
        activity = Robolectric.buildActivity(OnlineTestActivity.class).setup().get();
        // The first page holds ten rows.
        waitUntil(() -> rows() == 10);
        assertEquals("考试人员:马建国", text(row(0), R.id.online_test_tv5));
        assertEquals("(抽查) 从业人员食品安全考试", text(row(2), R.id.online_test_tv1));
        assertEquals("发起机构:兴庆区市场监督管理局", text(row(2), R.id.online_test_tv2));
        assertEquals("发起时间: 2025-06-01", text(row(2), R.id.online_test_tv4));
        assertEquals("截止时间:2025-12-31", text(row(3), R.id.online_test_tv3));
        // When the row carries an ID card it is shown in brackets after the name; row 0 shows the
        // name alone.
        assertEquals("考试人员:王丽(640105198506122340)", text(row(5), R.id.online_test_tv5));
        // Pulling up loads the second page, which has two rows, making twelve.
        pull(-150);
        waitUntil(() -> rows() == 12);
        // A third page is empty: a toast says there is no more data, and the count stays at 12.
        pull(-150);
        waitUntil(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, rows());
        // A refresh drops the extra page and shows only the first ten rows again.
        pull(150);
        waitUntil(() -> rows() == 10);

        // Row 0 is a finished exam and opens the result screen with its id. Row 2 is pending and
        // opens the pre-exam screen with the same extras IndependentTestActivityTest.open
        // supplies.
        Intent result = open(0);
        assertEquals(TestResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(111, result.getIntExtra("id", 0));
        Intent exam = open(2);
        assertEquals(IndependentTestActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(101, exam.getIntExtra("id", 0));
        assertEquals(1, exam.getIntExtra("userid", 0));
        assertEquals("马建国", exam.getStringExtra("examiner"));
        assertEquals("640104198001011235", exam.getStringExtra("idcard"));
        assertEquals("1", exam.getStringExtra("examtype"));
    }

    @Test
    public void aRefreshWithNoExamsLeftEmptiesTheListAndALateReplyIsDropped() throws Exception {
        activity = Robolectric.buildActivity(OnlineTestActivity.class).setup().get();
        waitUntil(() -> rows() == 10);
        // Emptying the exams table makes the next refresh come back empty, and the list goes to
        // zero rows.
        backend.server().store().table("exams").clear();
        pull(150);
        waitUntil(() -> rows() == 0);
        // the old list's refresh answers after its tab has been replaced
        ((TabLayout) activity.findViewById(R.id.online_test_tab)).getTabAt(1).select();
        pull(150);
        // The expired key makes the pending reply a refusal, which shows the failure frame.
        SystemUtils.setSharedPreferences(RuntimeEnvironment.getApplication(), "userkey", "expired");
        waitUntil(() -> activity.findViewById(R.id.common_layout_failure).getVisibility() == View.VISIBLE);
        // The sleep and the final idle let any late reply reach the main thread. The test passes
        // as long as handling it throws nothing.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsAskForTheirStatus() {
        activity = Robolectric.buildActivity(OnlineTestActivity.class).setup().get();
        waitUntil(() -> rows() == 10);
        // Each tab asks the backend for its own status: tab 1 lists ten pending exams starting at
        // 101, and tabs 2 and 3 show one exam each.
        select(1, 10);
        assertEquals(101, open(0).getIntExtra("id", 0));
        select(2, 1);
        assertEquals(111, open(0).getIntExtra("id", 0));
        select(3, 1);
        assertEquals(112, open(0).getIntExtra("id", 0));
    }

    @Test
    public void refusedAnswerShowsTheFailureFrame() {
        // The key is spoiled before the screen is built, so the very first load is refused.
        SystemUtils.setSharedPreferences(RuntimeEnvironment.getApplication(), "userkey", "expired");
        activity = Robolectric.buildActivity(OnlineTestActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.common_layout_failure).getVisibility() == View.VISIBLE);
        // On refusal the failure frame replaces the list rather than showing beside it.
        assertEquals(View.GONE, list().getVisibility());
    }
}

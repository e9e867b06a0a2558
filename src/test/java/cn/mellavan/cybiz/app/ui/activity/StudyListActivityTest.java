/*
 * Checks the staff study roster, opened by type. Type 1 lists video learners page by page with
 * pull-to-refresh, and type 3 lists trained staff and opens a staff member's training screen. Type
 * 2 offers an add button to pick staff, and an expired session shows the error view. Each test
 * signs in first through open and waits on the adapter's item count, since the rows arrive
 * asynchronously.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendRule;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.cybiz.app.ui.videotrain.VideoTrainActivity;
import cn.mellavan.scbiz.app.ui.R;

import static cn.mellavan.cybiz.app.ui.activity.StudyProgressListActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudyListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Every test goes through here, so each one starts signed in, with the given type extra
     * choosing the roster.
     */
    private StudyListActivity open(String type) {
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyListActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(StudyListActivity.class, intent).setup().get();
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void videoRosterLoadsPageByPageAndOpensCourseProgress() {
        StudyListActivity activity = open("1");
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals("视频学习", ((TextView) activity.findViewById(R.id.ccwb_common_title_bar_tv_title)).getText().toString());
        assertEquals("张伟", text(rv, 0, R.id.staff_name));
        assertEquals("学习时间：2024-03-01", text(rv, 0, R.id.study_time));
        assertEquals("已完成 1/3", text(rv, 0, R.id.study_state));

        // Scrolling far past the end reaches the bottom and loads the next page, raising the item
        // count from 11 to 13.
        rv.scrollBy(0, 100000);
        waitUntil(() -> rv.getAdapter().getItemCount() == 13);
        // A second scroll asks again with nothing left. Item 12, the last of 13, is then a footer
        // row showing the no-more-data text.
        rv.scrollBy(0, 100000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("没有更多数据了", ((TextView) rv.getLayoutManager().findViewByPosition(12)).getText().toString());
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        // Refresh drops the extra page, so the count returns to 11 once the spinner stops.
        activity.onRefresh();
        waitUntil(() -> !swipe.isRefreshing() && rv.getAdapter().getItemCount() == 11);

        // After the refresh, row 0 may be off screen, so scrolling back and idling lays it out
        // before the click.
        rv.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudyProgressListActivity.class.getName(), next.getComponent().getClassName());
        // The clicked row passes the roster type and the staff member's ID card number on to the
        // progress list.
        assertEquals("1", next.getStringExtra("coursestype"));
        assertEquals("640104199001011200", next.getStringExtra("staffcard"));
    }

    @Test
    public void trainingRosterComesFromTheTrainingServerAndOpensTheStaffMember() {
        StudyListActivity activity = open("3");
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("身份证号：640105198803003021", text(rv, 0, R.id.study_time));
        assertEquals("已培训", text(rv, 0, R.id.study_state));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoTrainActivity.class.getName(), next.getComponent().getClassName());
        VideoTrainActivity train = Robolectric.buildActivity(VideoTrainActivity.class, next).setup().get();
        // The training screen joins the name, ID number and phone with line breaks in one label.
        assertEquals("马志刚\n640105198803003021\n13700000001",
                ((TextView) train.findViewById(R.id.video_train_staff)).getText().toString());
    }

    @Test
    public void addButtonOpensStaffChoice() {
        StudyListActivity activity = open("2");
        TextView add = activity.findViewById(R.id.toolbar_right_btn);
        assertEquals("添加", add.getText().toString());
        add.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StaffListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("coursestype"));
        assertNotNull(Robolectric.buildActivity(StaffListActivity.class, next).setup().get().findViewById(R.id.title_text));
    }

    @Test
    public void timedOutSessionShowsTheErrorView() {
        StudyListActivity activity = open("1");
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getAdapter().getItemCount() == 11);
        // Replacing the stored userkey makes the next request use a key the server rejects. The
        // refresh then ends in the error view showing str_error, along with a toast.
        SystemUtils.setSharedPreferences(activity, "userkey", "expired");
        activity.onRefresh();
        waitUntil(() -> activity.findViewById(R.id.ll_view_default).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.str_error), ((TextView) activity.findViewById(R.id.tv_default_info)).getText().toString());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}

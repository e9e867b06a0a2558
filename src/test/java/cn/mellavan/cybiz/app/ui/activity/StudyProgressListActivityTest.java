/*
 * Robolectric tests of the study-progress list for one staff card. open signs in, starts
 * StudyProgressListActivity with course type "1" and the card, and waits until the three seeded
 * course titles are bound in order. Each test then reads row text through text(), narrows the list
 * by a tag, the type spinner or the search box, and waits again with waitForTitles, which polls
 * while running the main looper. The activity and rv fields are set by open and reassigned by the
 * test that reopens the screen with another course type.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendRule;
import cn.mellavan.scbiz.app.ui.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class StudyProgressListActivityTest {
    /**
     * Staff card sent as the "staffcard" extra; the player intent must carry the same value back.
     */
    static final String CARD = "640104199001011200";
    @Rule
    public BackendRule backend = new BackendRule();

    /** Waits as BackendRule does, letting frames (layout) run too. */
    static void waitUntil(BooleanSupplier cond) {
        // Each poll first runs 20 ms of main-looper time, so posted callbacks and layout happen
        // between checks of cond; otherwise the main-thread work the condition waits for would not
        // run while this thread polls.
        BackendRule.waitUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return cond.getAsBoolean();
        });
    }
    private StudyProgressListActivity activity;
    private RecyclerView rv;

    @Before
    public void open() {
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyProgressListActivity.class)
                .putExtra("coursestype", "1").putExtra("staffcard", CARD);
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // list can lay out rows.
        activity = Robolectric.buildActivity(StudyProgressListActivity.class, intent).setup().get();
        rv = activity.findViewById(R.id.recyclerView);
        waitForTitles("餐饮服务食品安全操作规范", "从业人员健康管理", "食品添加剂使用规定");
    }

    /**
     * The row must already be laid out, since findViewHolderForAdapterPosition returns null for a
     * position with no bound holder.
     */
    private String text(int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private void waitForTitles(String... titles) {
        waitUntil(() -> {
            // The adapter counts one load-more footer after the rows, so three titles need four
            // items; a mismatch means a load is still pending.
            if (rv.getAdapter().getItemCount() != titles.length + 1) return false;
            for (int i = 0; i < titles.length; i++) {
                // A null holder means that position is not laid out yet, so this poll fails and
                // the next one checks again.
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                if (h == null || !titles[i].equals(((TextView) h.itemView.findViewById(R.id.tv_content)).getText().toString()))
                    return false;
            }
            return true;
        });
        // a type pick can ask twice; the second answer lands before the next step asks again
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs whatever that late answer posted, so the list is settled when the caller goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void search(String key) {
        EditText search = activity.findViewById(R.id.ed_query);
        search.requestFocus();
        // Makes the activity's getCurrentFocus() return the field, as it would after a user tap.
        shadowOf(activity).setCurrentFocus(search);
        search.setText(key);
        // Fires the field's editor action as the keyboard's search key would, which starts the
        // search for key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void showsProgressFiltersAndOpensAVideoCourseAfterThePhoto() throws Exception {
        assertEquals("餐饮服务食品安全操作规范", text(0, R.id.tv_content));
        // The first course is partly studied and shows its percentage and video length; the next
        // two show the done and not-studied labels instead.
        assertEquals("20%", text(0, R.id.progress_tv));
        assertEquals("05:00", text(0, R.id.video_duration_tv));
        assertEquals("已完成", text(1, R.id.progress_tv));
        assertEquals("未学习", text(2, R.id.progress_tv));

        TagFlowLayout tags = activity.findViewById(R.id.id_flowlayout);
        // The third tag stands for a type that only the second course has, so the list shrinks to
        // that one title.
        tags.getChildAt(2).performClick();
        waitForTitles("从业人员健康管理");

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a course first asks the camera for a photo; the player opens only after an 80×60
        // bitmap comes back in the "data" extra.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888)));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtplayerActivity.class.getName(), next.getComponent().getClassName());
        // The course id travels as an int extra, so a missing one would read as the default 0.
        assertEquals(2, next.getIntExtra("courseid", 0));
        assertEquals(CARD, next.getStringExtra("staffcard"));
        assertEquals("从业人员健康管理", next.getStringExtra("content"));
        assertTrue(new File(next.getStringExtra("img")).length() > 0); // written before the course opens
    }

    @Test
    public void spinnerTypeAndSearchNarrowTheList() {
        Spinner types = activity.findViewById(R.id.type_list);
        // The spinner's fourth entry is the document-course type, which only the third course has;
        // selecting entry 0 brings all three back.
        assertEquals("文档课程", ((TextView) types.getAdapter().getView(3, null, types).findViewById(R.id.coursetype_name_tv)).getText().toString());
        types.setSelection(3);
        waitForTitles("食品添加剂使用规定");
        types.setSelection(0);
        waitForTitles("餐饮服务食品安全操作规范", "从业人员健康管理", "食品添加剂使用规定");

        // Search matches part of a title, so "健康" keeps only the health-management course.
        search("健康");
        waitForTitles("从业人员健康管理");
    }

    @Test
    public void searchWithoutMatchAfterRowsClearsThemAndShowsTheDefaultView() {
        search("无此课程");
        // A search that finds nothing shows the default view with its empty text and toasts that
        // there is no more data.
        waitUntil(() -> activity.findViewById(R.id.ll_view_default).getVisibility() == View.VISIBLE);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rv.getAdapter().getItemCount()); // only the load-more footer: no rows remain
        assertEquals("暂无数据", ((TextView) activity.findViewById(R.id.tv_default_info)).getText().toString());
    }

    @Test
    public void aRowThatShowedNoDateShowsTheDateOfItsNextCourse() {
        // Reopens with course type "2", copying the first intent so the staff card stays the same.
        activity = Robolectric.buildActivity(StudyProgressListActivity.class, new Intent(activity.getIntent()).putExtra("coursestype", "2")).setup().get();
        rv = activity.findViewById(R.id.recyclerView);
        waitForTitles("餐具清洗消毒图解", "原料采购索证索票");
        // Both searches rebind position 0, first to the purchasing course and then back to the
        // tableware course, so the checks show the date layout is made visible again when a reused
        // row gets a course that has a date.
        search("原料");
        waitForTitles("原料采购索证索票");
        search("餐具");
        waitForTitles("餐具清洗消毒图解");
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.date_layout).getVisibility());
        assertEquals("2024-02-10", text(0, R.id.endtime_tv));
    }
}

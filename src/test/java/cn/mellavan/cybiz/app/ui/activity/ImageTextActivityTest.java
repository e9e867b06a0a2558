/*
 * Covers the image-text course screens: the chapter list with its progress per chapter, the PDF
 * reader it opens, and the progress the reader saves on leaving. Each test signs in, opens a
 * course by id, clicks a chapter row and replays the started intent into ImageText_listActivity.
 * Pages are then turned by swiping the PDF view. The tests expect 3 pages for course 4's first
 * chapter, 2 for its second chapter and 2 for course 5's first chapter, shown by the page-count
 * text once loaded.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendRule;
import cn.mellavan.scbiz.app.ui.R;

import static cn.mellavan.cybiz.app.ui.activity.StudyProgressListActivityTest.CARD;
import static cn.mellavan.cybiz.app.ui.activity.StudyProgressListActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen keeps both chapter rows laid out, so findViewHolderForAdapterPosition(1) is not
 * null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ImageTextActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private ImageTextActivity open(int courseid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageTextActivity.class)
                .putExtra("courseid", courseid).putExtra("staffcard", CARD).putExtra("content", "餐具清洗消毒图解");
        return Robolectric.buildActivity(ImageTextActivity.class, intent).setup().get();
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Opens the course, clicks chapter row 0 and builds the reader from the intent that click
     * started. The list activity is recovered from the list's context for shadowOf.
     */
    private ImageText_listActivity readFirstChapter(int courseid) {
        RecyclerView rv = open(courseid).findViewById(R.id.image_text_rv);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf((ImageTextActivity) rv.getContext()).getNextStartedActivity();
        return Robolectric.buildActivity(ImageText_listActivity.class, next).setup().get();
    }

    /**
     * Sends a 250-pixel leftward move, from x 300 to x 50 within 100 ms, straight to the view as
     * one down and one up event, which the test expects to turn one page.
     */
    private static void swipeLeft(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 100, 0));
    }

    @Test
    public void readsAChapterPdfAndSavesThePageReached() {
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        ImageTextActivity activity = open(4);
        RecyclerView rv = activity.findViewById(R.id.image_text_rv);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
        assertEquals("餐具清洗消毒图解", ((TextView) activity.findViewById(R.id.ccwb_common_title_bar_tv_title)).getText().toString());
        assertEquals("周斌", ((TextView) activity.findViewById(R.id.tv_name_exam)).getText().toString());
        assertEquals("第一章 清洗", text(rv, 0, R.id.tv_content));
        assertEquals("33%", text(rv, 0, R.id.study_progress_tv));
        assertEquals("未学习", text(rv, 1, R.id.study_progress_tv));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(401, next.getIntExtra("coursedetailid", 0));
        ImageText_listActivity reader = Robolectric.buildActivity(ImageText_listActivity.class, next).setup().get();
        TextView pages = reader.findViewById(R.id.pageTv), page = reader.findViewById(R.id.pageTv1);
        // pageTv holds the total page count and pageTv1 the current page with a trailing slash.
        // The count is waited on because it is filled in after loading.
        waitUntil(() -> "3".equals(pages.getText().toString()));
        assertEquals("1/", page.getText().toString());
        // Two swipes move the reader from page 1 to page 3, the last of 3.
        swipeLeft(reader.findViewById(R.id.pdf_view));
        swipeLeft(reader.findViewById(R.id.pdf_view));
        assertEquals("3/", page.getText().toString());

        // Leaving through the title bar's left button saves the page reached. Reopening course 4
        // then shows chapter 1 as complete because its last page was reached.
        reader.findViewById(R.id.ccwb_common_title_bar_layout_left).performClick();
        waitUntil(() -> "保存学习进度成功".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView again = open(4).findViewById(R.id.image_text_rv);
        waitUntil(() -> again.findViewHolderForAdapterPosition(0) != null);
        assertEquals("已完成", text(again, 0, R.id.study_progress_tv));
    }

    @Test
    public void readerIsToldWhenTheSaveCannotReachTheServer() {
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        RecyclerView rv = open(4).findViewById(R.id.image_text_rv);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf((ImageTextActivity) rv.getContext()).getNextStartedActivity();
        ImageText_listActivity reader = Robolectric.buildActivity(ImageText_listActivity.class, next).setup().get();
        waitUntil(() -> "2".equals(((TextView) reader.findViewById(R.id.pageTv)).getText().toString()));
        // Stopping the server after the reader has loaded makes only the save on back fail, and
        // that failure must be reported with the failure toast.
        backend.server().stop();
        reader.onBackPressed();
        waitUntil(() -> "保存学习进度失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chaptersWhoseUrlsEndAlikeEachShowTheirOwnPdf() {
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        // The readers for courses 4 and 5 must report 3 and 2 pages, so the second reader must not
        // show the first chapter's document.
        TextView first = readFirstChapter(4).findViewById(R.id.pageTv);
        waitUntil(() -> "3".equals(first.getText().toString()));
        TextView other = readFirstChapter(5).findViewById(R.id.pageTv);
        waitUntil(() -> "2".equals(other.getText().toString()));
    }
}

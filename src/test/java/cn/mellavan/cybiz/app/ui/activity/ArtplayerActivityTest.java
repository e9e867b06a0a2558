/*
 * Drives the video course player against the backend rule's store and checks what it shows and the
 * seconds it saves. Before each test a user is signed in, and the shadow media player is told that
 * the two course videos last 120 and 180 seconds. Every duration and percentage asserted below
 * follows from those lengths and the 60 seconds already stored for video 101. Tests advance the
 * main looper clock to simulate watching, then read the study_progress row back.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import backend.BackendRule;
import cn.mellavan.scbiz.app.ui.R;

import static cn.mellavan.cybiz.app.ui.activity.StudyProgressListActivityTest.CARD;
import static cn.mellavan.cybiz.app.ui.activity.StudyProgressListActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen qualifier lets both video rows be laid out, since
 * findViewHolderForAdapterPosition returns null for a row that is not on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ArtplayerActivityTest {
    static final String VIDEO = "http://www.app-host.example/cyapi/study/video/";
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO + "101.mp4"), new ShadowMediaPlayer.MediaInfo(120000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO + "102.mp4"), new ShadowMediaPlayer.MediaInfo(180000, 0));
    }

    /**
     * Builds the player with the course id, staff card and title extras and runs it through
     * create, start and resume.
     */
    private ArtplayerActivity open(int courseid, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtplayerActivity.class)
                .putExtra("courseid", courseid).putExtra("staffcard", CARD).putExtra("content", title);
        return Robolectric.buildActivity(ArtplayerActivity.class, intent).setup().get();
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Playback time here is only the paused main looper's clock, so advancing it runs whatever the
     * player has posted within that span.
     */
    private static void play(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Throws if no study_progress row has this detail id, because findFirst().get() is not
     * checked.
     */
    private int storedSeconds(int detailId) {
        return backend.server().store().table("study_progress").stream()
                .filter(p -> p.get("coursedetailid").getAsInt() == detailId)
                .findFirst().get().get("coursehour").getAsInt();
    }

    @Test
    public void playsTheLastStudiedVideoAndSavesProgressOnExit() {
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), StudyProgressListActivity.class)
                .putExtra("coursestype", "1").putExtra("staffcard", CARD);
        StudyProgressListActivity list = Robolectric.buildActivity(StudyProgressListActivity.class, listIntent).setup().get();
        RecyclerView courses = list.findViewById(R.id.recyclerView);
        waitUntil(() -> courses.findViewHolderForAdapterPosition(0) != null
                && courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.progress_tv) != null);
        assertEquals("20%", text(courses, 0, R.id.progress_tv));

        ArtplayerActivity activity = open(1, "餐饮服务食品安全操作规范");
        RecyclerView rv = activity.findViewById(R.id.video_list_rv);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
        assertEquals("餐饮服务食品安全操作规范", ((TextView) activity.findViewById(R.id.ccwb_common_title_bar_tv_title)).getText().toString());
        // The total length is the sum of both videos, 120 + 180 = 300 seconds, shown as 05:00. Row
        // 0 shows 60 of its 120 seconds as 50%.
        assertEquals("时长：05:00", ((TextView) activity.findViewById(R.id.tv_video_time)).getText().toString());
        assertEquals("50%", text(rv, 0, R.id.study_progress_tv));
        assertEquals("上次学习:2024-03-01 10:00:00", text(rv, 0, R.id.last_study_time_tv));
        assertEquals("未学习", text(rv, 1, R.id.study_progress_tv));

        // Thirty seconds resumed from the stored 60 gives 90, and the course total rises from
        // 60/300 = 20% to 90/300 = 30%.
        play(30);
        activity.onBackPressed();
        waitUntil(activity::isFinishing);
        assertEquals(90, storedSeconds(101));
        waitUntil(() -> "30%".equals(text(courses, 0, R.id.progress_tv)));
    }

    @Test
    public void aVideoPlayedToTheEndIsSavedAndTheNextOnePlays() {
        ArtplayerActivity activity = open(1, "餐饮服务食品安全操作规范");
        RecyclerView rv = activity.findViewById(R.id.video_list_rv);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
        // The stored 60 plus 61 seconds watched passes the 120-second end. The saved value must
        // therefore be 120, the full length, and the second video's title must appear.
        play(61);
        StandardGSYVideoPlayer player = activity.findViewById(R.id.jz_video);
        waitUntil(() -> "第二节 贮存与运输".equals(player.getTitleTextView().getText().toString()));
        assertEquals(120, storedSeconds(101));
        waitUntil(() -> "已完成".equals(text(rv, 0, R.id.study_progress_tv)));
    }

    @Test
    public void leavingWithinTenSecondsSavesNothing() {
        ArtplayerActivity activity = open(1, "餐饮服务食品安全操作规范");
        waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.video_list_rv)).getChildCount() == 2);
        // Five seconds is under the ten-second limit in the test name, so the stored 60 must stay
        // unchanged, and finishing is checked at once without waiting.
        play(5);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(60, storedSeconds(101));
    }

    @Test
    public void anUnknownCourseCanStillBeLeft() {
        // Course 99 has no data and no title extra. The failure toast must appear, yet back must
        // still close the screen.
        ArtplayerActivity activity = open(99, null);
        waitUntil(() -> "获取课程失败".equals(ShadowToast.getTextOfLatestToast()));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Tests the practice screen: a ViewPager of question fragments loaded from the backend, with a
 * header above it showing the question type and the index within that type. The page helper finds
 * a question fragment by the tag FragmentPagerAdapter gives each position. One test checks that a
 * right answer moves on, while a wrong one shows the answer and locks the options. The other
 * checks that questions survive recreation.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendRule;
import cn.mellavan.scbiz.app.ui.R;

import static backend.BackendRule.waitUntil;
import static cn.mellavan.bright_kitchen.Activity.IndependentTestActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class OnlineExerciseActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** The question page at position i of the practice pager. */
    public static View page(android.support.v4.app.FragmentActivity a, int i) {
        // FragmentPagerAdapter tags each fragment "android:switcher:" + pager id + ":" + position.
        // The fragment exists only once the pager has built that position, which is why the tests
        // wait for page 1 and page 2.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.online_exercise_vp + ":" + i).getView();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void practiceMovesOnWhenRightAndShowsTheAnswerWhenWrong() {
        // This class has no @Before, so each test signs in itself before building the screen.
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        OnlineExerciseActivity a = Robolectric.buildActivity(OnlineExerciseActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.online_exercise_vp);
        // Waits for both the adapter and the neighbouring page, since answering page 0 moves to
        // page 1.
        waitUntil(() -> pager.getAdapter() != null && page(a, 1) != null);
        // Four pages: two true/false questions, then two single-choice ones, matching the 1/2 and
        // 2/2 headers.
        assertEquals(4, pager.getAdapter().getCount());
        // The header lives on the activity, not on a page, so it is read from the decor view.
        assertEquals("判断题: 1/2", text(a.getWindow().getDecorView(), R.id.online_exercise_tv_type));
        assertEquals("1.从业人员患有腹泻时应暂停接触直接入口食品的工作。", text(page(a, 0), R.id.tv_question_title));
        // On page 0 the first option is the right answer, so the pager advances and the header
        // moves to 2/2.
        click(page(a, 0).findViewById(R.id.ll_tab1));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("判断题: 2/2", text(a.getWindow().getDecorView(), R.id.online_exercise_tv_type));

        // On page 1 the first option is wrong: the pager stays, the result panel shows the correct
        // answer, and the other option is disabled.
        click(page(a, 1).findViewById(R.id.ll_tab1));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, page(a, 1).findViewById(R.id.ll_reslut).getVisibility());
        assertEquals("正确答案 错误", text(page(a, 1), R.id.tv_reslut_true));
        assertFalse(page(a, 1).findViewById(R.id.ll_tab2).isEnabled());

        // Moving to position 2 starts the next type, and the header counts from 1 again.
        pager.setCurrentItem(2);
        waitUntil(() -> page(a, 2) != null);
        assertEquals("单选题: 1/2", text(a.getWindow().getDecorView(), R.id.online_exercise_tv_type));
        assertEquals("0℃～8℃", text(page(a, 2), R.id.tv_tab2));
    }

    @Test
    public void aRecreatedPracticeKeepsItsQuestions() {
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        ActivityController<OnlineExerciseActivity> c = Robolectric.buildActivity(OnlineExerciseActivity.class).setup();
        waitUntil(() -> ((ViewPager) c.get().findViewById(R.id.online_exercise_vp)).getAdapter() != null && page(c.get(), 1) != null);
        // recreate() destroys and rebuilds the activity with its saved state. The next line
        // asserts without waiting, so the questions must come back at once, without a fresh load.
        OnlineExerciseActivity a = c.recreate().get();
        assertEquals("1.从业人员患有腹泻时应暂停接触直接入口食品的工作。", text(page(a, 0), R.id.tv_question_title));
        click(page(a, 0).findViewById(R.id.ll_tab1));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.online_exercise_vp)).getCurrentItem());
    }
}

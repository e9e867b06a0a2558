/*
 * Checks the graded result screen for paper 112 and the detail screens that its wrong cells open.
 * openFailedPaper signs in and waits until the multiple-choice grid holds two items, which marks
 * the paper as loaded. cell lays out a grid so its view holders exist. detail taps a cell, checks
 * the started intent, builds that detail screen from the intent and waits for its question text.
 * Right and wrong marks are compared by the drawable resource each background was created from,
 * read through the Robolectric shadow.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowDialog;

import backend.BackendRule;
import cn.mellavan.scbiz.app.ui.R;

import static backend.BackendRule.waitUntil;
import static cn.mellavan.bright_kitchen.Activity.IndependentTestActivityTest.click;
import static cn.mellavan.bright_kitchen.Activity.IndependentTestActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TestResultActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private TestResultActivity result;

    @Before
    public void openFailedPaper() {
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
        result = Robolectric.buildActivity(TestResultActivity.class, new Intent().putExtra("id", 112)).setup().get();
        waitUntil(() -> ((RecyclerView) result.findViewById(R.id.multiple_choice_rv)).getAdapter().getItemCount() == 2);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id that the view's background drawable was inflated from, so tests can
     * tell the marked and unmarked icons apart.
     */
    private static int background(Activity a, int id) {
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * A RecyclerView has no view holders until it is measured and laid out, so the grid is laid
     * out at 320 by 100 first. A position that still has no holder makes
     * findViewHolderForAdapterPosition return null, and the chained call then fails.
     */
    private View cell(int grid, int i) {
        RecyclerView rv = result.findViewById(grid);
        rv.measure(0, 0);
        rv.layout(0, 0, 320, 100);
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.test_result_tv);
    }

    /** Opens the wrong cell's detail screen as the tap does, and waits for its question. */
    private Activity detail(int grid, int i, Class<? extends Activity> screen, int answerId) {
        // Tapping a wrong cell must start the given detail screen with the numeric answer id as
        // the id extra. That intent is then used to build the screen, as the platform would.
        click(cell(grid, i));
        Intent intent = shadowOf(result).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(answerId, intent.getIntExtra("id", 0));
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        waitUntil(() -> !text(a, R.id.test_particulars_tv2).isEmpty());
        return a;
    }

    /**
     * The paper has 6 questions with 3 right, so the accuracy is 3 / 6 = 50.0% and the score 50.
     * The first true-false cell has the wrong-answer shape and the second the right-answer shape.
     * Tapping a right cell opens nothing and only shows a toast.
     */
    @Test
    public void showsTheGradedPaper() {
        assertEquals("银川市兴庆区鸿运来餐饮有限公司", text(result, R.id.firm_name_tv));
        assertEquals("不合格", text(result, R.id.test_result_tv));
        assertEquals("50", text(result, R.id.test_score_tv));
        assertEquals("6", text(result, R.id.all_topic_tv));
        assertEquals("3", text(result, R.id.yes_topic_tv));
        assertEquals("50.0%", text(result, R.id.accuracy_tv));
        assertEquals("2/1", text(result, R.id.single_choice_tv));
        assertEquals("1", ((TextView) cell(R.id.single_topic_rv, 0)).getText().toString());
        assertEquals(R.drawable.test_result_shape, shadowOf(cell(R.id.single_topic_rv, 0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.test_result_shape1, shadowOf(cell(R.id.single_topic_rv, 1).getBackground()).getCreatedFromResId());
        click(cell(R.id.single_topic_rv, 1));
        assertEquals("该题回答是正确的", toast());
    }

    /**
     * Wrong true-false cell 0 opens TestParticularsActivity1 for answer 311. The question shows
     * with its number prefix and both option icons.
     */
    @Test
    public void wrongTrueFalseCellOpensItsDetail() {
        Activity a = detail(R.id.single_topic_rv, 0, TestParticularsActivity1.class, 311);
        assertEquals("判断题", text(a, R.id.test_particulars_tv1));
        assertEquals("1.从业人员患有腹泻时应暂停接触直接入口食品的工作。", text(a, R.id.test_particulars_tv2));
        assertEquals(R.drawable.ic_check_circle_blue_24dp1, background(a, R.id.particulars_iv1));
        assertEquals(R.drawable.ic_check_circle_blue_24dp2, background(a, R.id.particulars_iv2));
    }

    /**
     * Removing the user's answer from the stored record leaves only the right option marked. The
     * latest dialog must not stay showing, for both the true-false and the single-choice detail.
     */
    @Test
    public void unansweredDetailsMarkOnlyTheRightAnswer() {
        backend.server().store().find("examanswers", "id", "311").remove("useranswer");
        Activity a = detail(R.id.single_topic_rv, 0, TestParticularsActivity1.class, 311);
        assertEquals(R.drawable.ic_check_circle_blue_24dp1, background(a, R.id.particulars_iv1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        backend.server().store().find("examanswers", "id", "313").remove("useranswer");
        Activity single = detail(R.id.single_choice_rv, 0, TestParticularsActivity.class, 313);
        assertEquals(R.drawable.ic_check_circle_blue_24dp1, background(single, R.id.particulars_iv2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The single-choice detail for answer 313 marks the chosen and the right options with
     * different icons. The multiple-choice detail for 315 shows the right letters, marks option 4
     * and leaves option 3 with the empty circle.
     */
    @Test
    public void wrongChoiceCellsOpenTheirDetail() {
        Activity single = detail(R.id.single_choice_rv, 0, TestParticularsActivity.class, 313);
        assertEquals("单选题", text(single, R.id.test_particulars_tv1));
        assertEquals("B. 0℃～8℃", text(single, R.id.particulars_tv2));
        assertEquals(R.drawable.ic_check_circle_blue_24dp2, background(single, R.id.particulars_iv1));
        assertEquals(R.drawable.ic_check_circle_blue_24dp1, background(single, R.id.particulars_iv2));

        Activity multiple = detail(R.id.multiple_choice_rv, 0, TestParticularsActivity.class, 315);
        assertEquals("多选题", text(multiple, R.id.test_particulars_tv1));
        assertEquals("正确答案是:ABD", text(multiple, R.id.particulars_tv5));
        assertEquals(R.drawable.ic_check_circle_blue_24dp1, background(multiple, R.id.particulars_iv4));
        assertEquals(R.drawable.ic_panorama_fish_eye_black_24dp, background(multiple, R.id.particulars_iv3));
    }
}

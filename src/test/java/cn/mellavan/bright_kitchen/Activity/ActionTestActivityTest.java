/*
 * Robolectric test that signs in against the local server and opens the timed exam with the intent
 * from IndependentTestActivityTest.startExam. It answers every question through the pager's views,
 * submits, and checks both the toasts and the stored exam row. It then opens the result screen for
 * exam 101 and waits for the score to load.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import backend.BackendRule;
import cn.mellavan.scbiz.app.ui.R;

import static backend.BackendRule.waitUntil;
import static cn.mellavan.bright_kitchen.Activity.IndependentTestActivityTest.click;
import static cn.mellavan.bright_kitchen.Activity.IndependentTestActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActionTestActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private ActionTestActivity a;

    /**
     * Runs after the rule's before(), so the server is already up when login is called.
     */
    @Before
    public void signIn() {
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
    }

    private String label() {
        return ((TextView) a.findViewById(R.id.test_type_tv)).getText().toString();
    }

    /** Taps the options (1-4) of the page whose question starts with stem, then its confirm if it has one. */
    private void answer(String stem, int... options) {
        // Only pages the ViewPager currently holds as children are searched, and the last match
        // wins. A stem that is not found leaves page null, and the next lines throw.
        ViewPager pager = a.findViewById(R.id.exam_history_vp);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView q = pager.getChildAt(i).findViewById(R.id.action_test_tv);
            if (q.getText().toString().contains(stem)) page = pager.getChildAt(i);
        }
        int[] ids = {R.id.action_test_ll1, R.id.action_test_ll2, R.id.action_test_ll3, R.id.action_test_ll4};
        // Options are 1-based, so option 2 taps ids[1], which is action_test_ll2.
        for (int o : options) click(page.findViewById(ids[o - 1]));
        View confirm = page.findViewById(R.id.confirm_btn);
        // Pages without a confirm control are answered by the taps alone; otherwise the first
        // child of the confirm group is tapped.
        if (confirm != null) click(((ViewGroup) confirm).getChildAt(0));
    }

    private void submit() {
        click(a.findViewById(R.id.submit_tv));
        // Confirms the dialog that the submit tap opens by pressing its positive button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.util_dialog_positive));
    }

    @Test
    public void answersThePaperAndSubmitsIt() throws IOException {
        Intent intent = IndependentTestActivityTest.startExam();
        a = Robolectric.buildActivity(ActionTestActivity.class, intent).setup().get();
        // The countdown must already read 89 minutes and some seconds right after setup.
        assertTrue(((TextView) a.findViewById(R.id.test_time_tv)).getText().toString().startsWith("剩余时间:89:"));
        assertEquals("判断题: 1/2", label());
        answer("腹泻", 1);
        assertEquals("判断题: 2/2", label());
        answer("砧板", 1);
        assertEquals("单选题: 1/2", label());
        answer("冷藏", 2);
        // Confirming with nothing selected stays on the page and shows the prompt checked below.
        answer("留样");
        assertEquals("请您先选择答案", toast());
        answer("留样", 1);
        assertEquals("多选题: 1/2", label());
        answer("操作要求", 1, 2, 4);
        assertEquals(View.VISIBLE, a.findViewById(R.id.submit_test).getVisibility());
        submit();
        // Submitting before the last question is confirmed is refused with a toast.
        assertEquals("您还未提交最后一题,请尽快提交!!!", toast());
        answer("上岗前", 1, 3);
        assertEquals("已经是最后一题了,请您提交考试", toast());
        submit();
        // Submission goes through the server, so the looper is idled until the activity finishes.
        waitUntil(a::isFinishing);
        assertEquals("交卷成功，得分70分", toast());
        // Row 101 in the server's exams store must now have examstatus and ispass both set to 1,
        // and zipai equal to the intent's zipaiUrl.
        JsonObject row = backend.server().store().find("exams", "id", "101");
        assertEquals("1", row.get("examstatus").getAsString());
        assertEquals("1", row.get("ispass").getAsString());
        assertEquals(intent.getStringExtra("zipaiUrl"), row.get("zipai").getAsString());

        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class, new Intent().putExtra("id", 101)).setup().get();
        // The score loads asynchronously, so the test waits for 70 before reading the other
        // fields.
        waitUntil(() -> "70".equals(((TextView) result.findViewById(R.id.test_score_tv)).getText().toString()));
        assertEquals("合格", ((TextView) result.findViewById(R.id.test_result_tv)).getText().toString());
        assertEquals("66.67%", ((TextView) result.findViewById(R.id.accuracy_tv)).getText().toString());
        assertTrue(a.isFinishing());
    }
}

/*
 * Robolectric tests for the rating screens with a signed-in fake backend.
 * CompanySelfRankNewActivity shows one tab per dimension; the first page shows its score, maximum,
 * share of the total and report text. A dimension whose only item has maxscore 0 shows a 0% share,
 * and its score is still shown after a recreate. CompanySelfRankActivity shows the same three tabs
 * along with the "食安放心指数" text.
 */
package cn.mellavan.bright_kitchen.Activity;

import static cn.mellavan.bright_kitchen.Activity.SelfcheckTestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendRule;
import cn.mellavan.scbiz.app.ui.R;

/** The rating: one page per dimension of the signed-in enterprise, with score, share and detail table. */
@RunWith(RobolectricTestRunner.class)
public class CompanySelfRankNewActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
    }

    @Test
    public void eachDimensionHasItsPage() {
        final CompanySelfRankNewActivity a = Robolectric.buildActivity(CompanySelfRankNewActivity.class).setup().get();
        final TabLayout tabs = a.findViewById(R.id.company_self_rank_tab);
        // Tabs and pages arrive asynchronously. qypd_point stays null until the first page has
        // been inflated, so the test waits for both.
        BackendRule.waitUntil(() -> tabs.getTabCount() == 3 && a.findViewById(R.id.qypd_point) != null);
        assertEquals("基础管理", tabs.getTabAt(0).getText().toString());
        assertEquals("18.0", ((TextView) a.findViewById(R.id.qypd_point)).getText().toString());
        assertEquals("当前项总20分", ((TextView) a.findViewById(R.id.qypd_max_tv)).getText().toString());
        // A score of 18.0 out of a 20-point maximum gives 90%, and the report sentence repeats
        // those same two numbers.
        assertEquals("90%", ((TextView) a.findViewById(R.id.qypd_weight_tv)).getText().toString());
        assertEquals("评估报告：当前维度18.0分，占总分的90%\n\n", ((TextView) a.findViewById(R.id.qypd_report_tv)).getText().toString());
    }

    @Test
    public void aDimensionWithoutAMaximumHasNoShareAndThePagesSurviveARecreate() {
        // The row is inserted at index 0 so that this dimension comes first and its page is the
        // one displayed.
        backend.server().store().table("selfcheck_rank").add(0, new JsonParser().parse(
                "{userid: 1, name: '加分项', detailDtoList: [{itemname: '示范店', score: 2, maxscore: 0}]}").getAsJsonObject());
        ActivityController<CompanySelfRankNewActivity> c = Robolectric.buildActivity(CompanySelfRankNewActivity.class).setup();
        BackendRule.waitUntil(() -> c.get().findViewById(R.id.qypd_weight_tv) != null);
        // With maxscore 0 the share reads 0%.
        assertEquals("0%", ((TextView) c.get().findViewById(R.id.qypd_weight_tv)).getText().toString());
        // recreate() destroys and rebuilds the activity. The score must come back as 2.0 without
        // any further wait.
        c.recreate();
        assertEquals("2.0", ((TextView) c.get().findViewById(R.id.qypd_point)).getText().toString());
    }

    @Test
    public void theEvn0EntryShowsTheSamePages() {
        final CompanySelfRankActivity a = Robolectric.buildActivity(CompanySelfRankActivity.class).setup().get();
        final TabLayout tabs = a.findViewById(R.id.company_self_rank_tab);
        BackendRule.waitUntil(() -> tabs.getTabCount() == 3);
        // The tab count alone passes for both activities, so the index text is what shows this is
        // the evn0 entry screen.
        assertNotNull(findText(a.getWindow().getDecorView(), "食安放心指数"));
    }
}

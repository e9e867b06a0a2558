/*
 * Robolectric tests for CompanySelfExaminationActivity with a signed-in fake backend. They check
 * that the menu shows group headings and tiles, and that clicking a tile starts
 * CompanySelfPostListActivity with its name and svrcode. They also check the drawable resource
 * behind several tile icons, and that an emptied selfcheck_menu table shows the failure frame
 * instead of the grid. Legacy graphics mode is what lets icon() ask which resource a bitmap was
 * decoded from.
 */
package cn.mellavan.bright_kitchen.Activity;

import static cn.mellavan.bright_kitchen.Activity.SelfcheckTestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendRule;
import cn.mellavan.scbiz.app.ui.R;

/** The self-check menu: groups of tiles from the server, icons by name, a tile opens its records. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the icon test reads which resource a bitmap was decoded from
public class CompanySelfExaminationActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        backend.signIn(RuntimeEnvironment.getApplication(), "13800000000", "123456");
    }

    @Test
    public void menuShowsGroupsAndATileOpensItsRecords() {
        final CompanySelfExaminationActivity a = Robolectric.buildActivity(CompanySelfExaminationActivity.class).setup().get();
        // The menu loads asynchronously, so the test waits for one tile's text before asserting
        // the group headings.
        BackendRule.waitUntil(() -> findText(a.getWindow().getDecorView(), "晨检记录") != null);
        assertNotNull(findText(a.getWindow().getDecorView(), "日常检查"));
        assertNotNull(findText(a.getWindow().getDecorView(), "档案管理"));

        ((View) findText(a.getWindow().getDecorView(), "晨检记录").getParent()).performClick();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CompanySelfPostListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("晨检记录", next.getStringExtra("content"));
        // The tile forwards its own name as content and the server's code 73 as svrcode.
        assertEquals("73", next.getStringExtra("svrcode"));
    }

    @Test
    public void tileIconIsChosenByItsName() {
        final CompanySelfExaminationActivity a = Robolectric.buildActivity(CompanySelfExaminationActivity.class).setup().get();
        // Waits until the grid has loaded the tiles whose icons are checked below.
        BackendRule.waitUntil(() -> findText(a.getWindow().getDecorView(), "其他记录") != null);
        assertEquals(R.drawable.zicha_01, icon(a, "食品留样"));
        assertEquals(R.drawable.zicha_04, icon(a, "晨检记录"));
        assertEquals(R.drawable.zicha_11, icon(a, "冷冻（藏）冰箱（柜）分类储存"));
        assertEquals(R.drawable.zicha_16, icon(a, "上传商家承诺书"));
        assertEquals(R.drawable.zicha_13, icon(a, "其他记录"));
    }

    @Test
    public void emptyMenuShowsTheFailureFrame() {
        // Clearing the menu table before the screen opens makes the menu load return no entries.
        backend.server().store().table("selfcheck_menu").clear();
        final CompanySelfExaminationActivity a = Robolectric.buildActivity(CompanySelfExaminationActivity.class).setup().get();
        BackendRule.waitUntil(() -> a.findViewById(R.id.common_layout_failure).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.company_self_examination_recycler).getVisibility());
    }

    /**
     * Finds the tile through its title text, then its image view. getCreatedFromResId on the
     * shadow bitmap returns the resource the bitmap came from. This fails if the drawable is not a
     * BitmapDrawable.
     */
    private static int icon(CompanySelfExaminationActivity a, String name) {
        View tile = (View) findText(a.getWindow().getDecorView(), name).getParent();
        ImageView image = tile.findViewById(R.id.item_home_grid_img);
        return shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId();
    }
}

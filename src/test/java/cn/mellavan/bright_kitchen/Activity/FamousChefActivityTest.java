/*
 * Robolectric tests for FamousChefActivity against the fake backend, without signing in. The first
 * load fills 10 rows, and scrolling to the end brings the count to 12. A pull-down reloads page
 * one, which then starts with a newly inserted chef. An empty famous_chefs table shows the no-data
 * frame.
 */
package cn.mellavan.bright_kitchen.Activity;

import static cn.mellavan.bright_kitchen.Activity.SelfcheckTestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import backend.BackendRule;
import cn.mellavan.scbiz.app.ui.R;

/** Famous chefs: first page on open, the next on scrolling to the end, page one again on pull-down. */
@RunWith(RobolectricTestRunner.class)
public class FamousChefActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void chefsArePagedAndRefreshed() throws Exception {
        final FamousChefActivity a = Robolectric.buildActivity(FamousChefActivity.class).setup().get();
        final RecyclerView list = a.findViewById(R.id.recyclerView);
        // The first page holds 10 chefs, and the seeded table has more.
        BackendRule.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertNotNull(findText(a.getWindow().getDecorView(), "名厨01"));

        // A scroll far past the last row reaches the end of the list and triggers the next page,
        // which brings the count from 10 to 12.
        list.scrollBy(0, 10000);
        BackendRule.waitUntil(() -> list.getAdapter().getItemCount() == 12);

        JsonObject chef = new JsonObject();
        chef.addProperty("name", "新名厨");
        // Inserting at index 0 makes the new chef the first row of page one.
        backend.server().store().table("famous_chefs").add(0, chef);
        list.scrollToPosition(0);
        pullDown((SwipeRefreshLayout) a.findViewById(com.gallerix.y_15_self_check.R.id.swipeRefreshLayout));
        BackendRule.waitUntil(() -> findText(a.getWindow().getDecorView(), "新名厨") != null);
        // The refresh replaces the rows with page one only, so the count drops back to 10 instead
        // of growing to 13.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.nodata_frame).getVisibility());
    }

    @Test
    public void noChefsShowsTheNoDataFrame() {
        backend.server().store().table("famous_chefs").clear();
        final FamousChefActivity a = Robolectric.buildActivity(FamousChefActivity.class).setup().get();
        BackendRule.waitUntil(() -> a.findViewById(R.id.nodata_frame).getVisibility() == View.VISIBLE);
    }

    /** The pull-down spinner ends (its end runs in Android's drawing, not under Robolectric) and reports a refresh. */
    private static void pullDown(SwipeRefreshLayout view) throws Exception {
        // The private mListener field is read by reflection and its onRefresh is called directly.
        // If the library renamed the field, getDeclaredField would throw.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }
}

/*
 * Opens the enterprise self-check list against the fake backend and waits for the rows to arrive.
 * It checks which enterprises are listed and which one is not. Clicking a row's container must
 * start ProduceCompnySelfCheckActivity with the enterprise id, a mode string and the row's object,
 * and that intent must be enough to open the next screen. A second test makes the list request
 * fail and expects a toast and the refresh spinner to stop.
 */
package com.gallerix.y_15_self_check;

import static cn.mellavan.bright_kitchen.Activity.SelfcheckTestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendRule;

/** The self-check enterprise list from its fixed address; a row opens the self-check of its type. */
@RunWith(RobolectricTestRunner.class)
public class SelfCheckListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void enterprisesAreListedAndARowOpensItsSelfCheck() {
        final SelfCheckListActivity a = Robolectric.buildActivity(SelfCheckListActivity.class).setup().get();
        assertEquals("企业自查", ((TextView) a.findViewById(R.id.ccwb_common_titleBar_tv_title)).getText().toString());
        // Rows arrive from the backend asynchronously, so the test polls for a known name before
        // checking the others.
        BackendRule.waitUntil(() -> findText(a.getWindow().getDecorView(), "公司名称：亮灶食品加工") != null);
        assertNotNull(findText(a.getWindow().getDecorView(), "地址：银川市兴庆区1号"));
        // This enterprise must not appear in the list.
        assertNull(findText(a.getWindow().getDecorView(), "公司名称：放心超市"));

        ((View) findText(a.getWindow().getDecorView(), "公司名称：明厨食品厂").getParent()).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProduceCompnySelfCheckActivity.class.getName(), next.getComponent().getClassName());
        // 101 is the id of 明厨食品厂 in the backend data, passed as fsuserid.
        assertEquals(101, next.getIntExtra("fsuserid", 0));
        assertEquals("zicha", next.getStringExtra("tiaojian"));
        assertNotNull(next.getSerializableExtra("objectbean"));

        // Starting the next screen from the very same intent checks that the extras are all it
        // needs to show its title.
        ProduceCompnySelfCheckActivity check = Robolectric.buildActivity(ProduceCompnySelfCheckActivity.class, next).setup().get();
        assertNotNull(findText(check.getWindow().getDecorView(), "生产企业自查"));
    }

    @Test
    public void aFailedListRequestStopsTheSpinnerAndSaysSo() {
        // Setting http.proxyPort to 1 is what makes the list request fail in this test.
        System.setProperty("http.proxyPort", "1");
        SelfCheckListActivity a = Robolectric.buildActivity(SelfCheckListActivity.class).setup().get();
        BackendRule.waitUntil(() -> "网络不给力".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the screen must stop its pull-to-refresh spinner as well as show the toast.
        assertFalse(a.pullLoadMoreRecyclerView.isRefreshing());
    }
}

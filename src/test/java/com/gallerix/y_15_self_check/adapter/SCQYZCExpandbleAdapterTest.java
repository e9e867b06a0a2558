/*
 * Builds SCQYZCExpandbleAdapter by hand inside a bare Activity. It has two groups of two items
 * each, every answer starts as 1, two EditTexts are passed in for the counts, and the mode is
 * zicha. Both groups are expanded and laid out, and the second radio button is checked on two
 * rows. Then the self field must hold the number of answers equal to 2, the joined self-check
 * answers must show both changes, and the supervision answers must stay as they were.
 */
package com.gallerix.y_15_self_check.adapter;

import static cn.mellavan.bright_kitchen.Activity.SelfcheckTestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.gallerix.y_15_self_check.R;
import com.gallerix.y_15_self_check.bean.SCQYZCBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** The questionnaire: groups and items shown, "2" answers counted into the two fields. */
@RunWith(RobolectricTestRunner.class)
public class SCQYZCExpandbleAdapterTest {

    @Test
    public void answersOfTwoAreCountedAndJoined() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<Integer, ArrayList<SCQYZCBean>> items = new HashMap<>();
        HashMap<Integer, Map<Integer, String>> answers = new HashMap<>();
        String[] groups = {"证照管理", "环境卫生"};
        for (int g = 0; g < groups.length; g++) {
            ArrayList<SCQYZCBean> list = new ArrayList<>();
            Map<Integer, String> answer = new HashMap<>();
            for (int c = 0; c < 2; c++) {
                // Beans get ids such as 0.1 and texts such as 证照管理第1项, so rows can be found by
                // text later.
                list.add(new SCQYZCBean(g + "." + (c + 1), groups[g] + "第" + (c + 1) + "项"));
                // Answers are keyed by item index within the group, and each starts as 1.
                answer.put(c, "1");
            }
            items.put(g, list);
            answers.put(g, answer);
        }
        EditText supervise = new EditText(host);
        EditText self = new EditText(host);
        ExpandableListView view = new ExpandableListView(host);
        LinearLayout root = new LinearLayout(host);
        root.setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT. The fixed 1200 height gives room to lay out both group headers and
        // all four items, so their row views exist.
        root.addView(view, new LinearLayout.LayoutParams(-1, 1200));
        host.setContentView(root);
        SCQYZCExpandbleAdapter adapter = new SCQYZCExpandbleAdapter(groups, items, host, answers, supervise, self, "zicha");
        view.setAdapter(adapter);
        view.expandGroup(0);
        view.expandGroup(1);
        // Running the main looper lets the expanded groups be laid out before rows are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(findText(view, "环境卫生"));
        // Two getParent calls climb from the item text to the row view that holds the radio
        // buttons.
        View row = (View) findText(view, "环境卫生第2项").getParent().getParent();
        // In zicha mode the supervision radio buttons of a row are disabled.
        assertFalse(row.findViewById(R.id.jgbmsecond_rabtn).isEnabled());
        ((RadioButton) row.findViewById(R.id.second_rabtn)).setChecked(true);
        View other = (View) findText(view, "证照管理第1项").getParent().getParent();
        ((RadioButton) other.findViewById(R.id.second_rabtn)).setChecked(true);

        // Two rows were set to 2, so the self field shows 2.
        assertEquals("2", self.getText().toString());
        // Answers are joined group by group, then item by item. 证照管理第1项 comes first and 环境卫生第2项
        // last, which gives 2,1,1,2.
        assertEquals("2,1,1,2", adapter.getselfCheckResult());
        // Checking self-check buttons leaves the supervision answers at their starting value of 1.
        assertEquals("1,1,1,1", adapter.getCheckResult());
    }
}

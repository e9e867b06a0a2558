/*
 * Shows the online exam list: a title bar and a four-tab TabLayout whose selection swaps a new
 * OnlineTestFragment into online_test_fl. Each fragment gets its own examstatus and ispass
 * argument pair. onCreate must bind views with ButterKnife before initToolBar and initTabLayout
 * touch the bound fields. The left title-bar layout closes the screen, and the right toolbar
 * button opens IndependentTestActivity, though initToolBar hides that button.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.fragment.OnlineTestFragment;
import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

/**
 * 功能:线上考试列表
 */

public class OnlineTestActivity extends AppCompatActivity {
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.online_test_tab)
    TabLayout onlineTestTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_test);
        ButterKnife.bind(this);
        initToolBar();
        initTabLayout();
    }

    /**
     * 功能:初始化titleBar
     */
    private void initToolBar() {
        // Tints the status bar through ImmersionBar so it matches the title bar colour.
        ImmersionBar.with(this).statusBarColor(R.color.color_38afff).init();
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.online_test));
        // The button is hidden but still gets its text, so showing it later needs only a
        // visibility change.
        toolbarRightBtn.setVisibility(View.GONE);
        toolbarRightBtn.setText(getResources().getString(R.string.independent_test));
    }

    /**
     * 功能:初始化TabLayout
     */
    private void initTabLayout() {
        // The order of this list fixes the positions that onTabSelected switches on: 0 全部, 1 待考, 2
        // 合格, 3 不合格. Reordering it without changing the cases would load the wrong filter for a
        // tab.
        ArrayList<String> title = new ArrayList<>();
        title.add("全部");
        title.add("待考");
        title.add("合格");
        title.add("不合格");

        for (int i = 0; i < title.size(); i++) {
            onlineTestTab.addTab(onlineTestTab.newTab().setText(title.get(i)));
        }

        // 展示"全部"的FragMent
        Bundle bundle1 = new Bundle();
        // The first tab uses empty strings for both arguments; case 0 of the listener builds the
        // same pair again.
        bundle1.putString("examstatus","");
        bundle1.putString("ispass","");
        OnlineTestFragment onlineTestFragment1 = new OnlineTestFragment();
        onlineTestFragment1.setArguments(bundle1);
        // The first fragment is placed here directly because the listener is added only after
        // select() below, so it gets no callback for this first selection.
        getSupportFragmentManager().beginTransaction().replace(R.id.online_test_fl, onlineTestFragment1).commit();

        onlineTestTab.getTabAt(0).select();
        onlineTestTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each position builds a fresh fragment with its own pair: 0 sends both empty, 1
                // sends examstatus "0" with empty ispass, 2 sends "1"/"1", and 3 sends "1"/"0".
                // replace discards the previous fragment, so switching back creates a new instance
                // rather than restoring the earlier one.
                switch (tab.getPosition()) {
                    case 0:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("examstatus","");
                        bundle1.putString("ispass","");
                        OnlineTestFragment onlineTestFragment1 = new OnlineTestFragment();
                        onlineTestFragment1.setArguments(bundle1);
                        getSupportFragmentManager().beginTransaction().replace(R.id.online_test_fl, onlineTestFragment1).commit();
                        break;
                    case 1:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("examstatus","0");
                        bundle2.putString("ispass","");
                        OnlineTestFragment onlineTestFragment2 = new OnlineTestFragment();
                        onlineTestFragment2.setArguments(bundle2);
                        getSupportFragmentManager().beginTransaction().replace(R.id.online_test_fl, onlineTestFragment2).commit();
                        break;
                    case 2:
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("examstatus","1");
                        bundle3.putString("ispass","1");
                        OnlineTestFragment onlineTestFragment3 = new OnlineTestFragment();
                        onlineTestFragment3.setArguments(bundle3);
                        getSupportFragmentManager().beginTransaction().replace(R.id.online_test_fl, onlineTestFragment3).commit();
                        break;
                    case 3:
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("examstatus","1");
                        bundle4.putString("ispass","0");
                        OnlineTestFragment onlineTestFragment4 = new OnlineTestFragment();
                        onlineTestFragment4.setArguments(bundle4);
                        getSupportFragmentManager().beginTransaction().replace(R.id.online_test_fl, onlineTestFragment4).commit();
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so the shown list is not rebuilt.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * The binding class routes clicks from both ids here, and the switch on the view id picks the
     * action.
     */
    @OnClick({R.id.ccwb_common_title_bar_layout_left, R.id.toolbar_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left:
              finish();
                break;
            case R.id.toolbar_right_btn:
                Intent intent = new Intent(this, IndependentTestActivity.class);
                startActivity(intent);
                break;
        }
    }
}

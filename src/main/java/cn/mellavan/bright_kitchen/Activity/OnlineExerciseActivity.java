/*
 * Binds the practice screen, sets its title and hands the pager and type label to
 * ExamPagerAdapter.show with the argument "1"; the only click handler closes the screen.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.scbiz.app.ui.R;

import com.gallerix.y_19_exam_control.ExamPagerAdapter;

/**
 * 在线练习：题库中的练习题一题一页，答错后显示正确答案
 */
public class OnlineExerciseActivity extends CustomActivity {
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    /**
     * Bound here but not read anywhere in this class.
     */
    @BindView(R.id.online_exercise_tv)
    TextView onlineExerciseTv;
    @BindView(R.id.online_exercise_tv_type)
    TextView online_exercise_tv_type;
    @BindView(R.id.online_exercise_vp)
    ViewPager onlineExerciseVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exercise);
        ButterKnife.bind(this);
        ccwbCommonTitleBarTvTitle.setText("在线练习");
        // This must follow ButterKnife.bind, because it receives the bound pager and type label.
        ExamPagerAdapter.show(this, onlineExerciseVp, online_exercise_tv_type, "1");
    }

    @OnClick(R.id.ccwb_common_title_bar_layout_left)
    public void onClick(View view) {
        // Only the back layout is registered for this handler, so every click closes the screen.
        finish();
    }
}

/*
 * Fetches the user's exercise questions and shows one ExamView fragment per question in a
 * ViewPager, with a label that tracks the current page. Questions are flattened in response order,
 * group by group. Each question gets a label built from its group name and its position within
 * that group, and every page receives the same type string.
 */
package com.gallerix.y_19_exam_control;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import com.gallerix.y_19_exam_control.bean.HistoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 练习题页：每题一个 ExamView（按 num 顺序），并在 label 中显示"题型: 第几题/本题型题数"
 */
public class ExamPagerAdapter extends FragmentPagerAdapter {
    private List<HistoryBean.ItemExamInfo.Qusetion> questions = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    private ViewPager pager;
    private String type;

    private ExamPagerAdapter(FragmentManager fm, HistoryBean bean, ViewPager pager, String type) {
        super(fm);
        this.pager = pager;
        this.type = type;
        // Flattening keeps questions and labels index-aligned. With a group 判断题 of 2 questions
        // followed by 单选题 of 2, pages 0 to 3 read 判断题: 1/2, 判断题: 2/2, 单选题: 1/2 and 单选题: 2/2. The
        // order follows the lists, not num.
        for (HistoryBean.ItemExamInfo info : bean.getDataList()) {
            for (int i = 0; i < info.getQuesList().size(); i++) {
                questions.add(info.getQuesList().get(i));
                labels.add(info.getQuestiontypename() + ": " + (i + 1) + "/" + info.getQuesList().size());
            }
        }
    }

    /** 取练习题，放进 pager，翻页时更新 label */
    public static void show(final FragmentActivity activity, final ViewPager pager, final TextView label, final String type) {
        HashMap<String, String> params = new HashMap<>();
        // The userkey saved at sign-in is the only parameter sent.
        params.put("userkey", SystemUtils.getSharedPreferences(activity, "userkey"));
        OKHttp3Task.newInstance(params, activity.getMainLooper()).test().responseBean(SystemConfig.URL.ONLINE_EXERCISE, new IBeanCallBack<HistoryBean>() {
            @Override
            public void success(String json, HistoryBean bean) {
                // Only a response with terminalExistFlag set to true fills the pager; otherwise
                // nothing on screen changes.
                if (bean.isTerminalExistFlag()) {
                    final ExamPagerAdapter adapter = new ExamPagerAdapter(activity.getSupportFragmentManager(), bean, pager, type);
                    pager.setAdapter(adapter);
                    // At least one question is needed here, because label 0 is read directly.
                    label.setText(adapter.labels.get(0));
                    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            label.setText(adapter.labels.get(position));
                        }
                    });
                }
            }

            // Failures are ignored, which leaves the pager without an adapter.
            @Override
            public void fail(String err) {
            }
        });
    }

    @Override
    public ExamView getItem(int position) {
        return new ExamView(questions.get(position), pager, type);
    }

    @Override
    public int getCount() {
        return questions.size();
    }
}

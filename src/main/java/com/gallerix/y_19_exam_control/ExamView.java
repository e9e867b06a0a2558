/*
 * Shows one multiple-choice exam question as a page inside a ViewPager and checks the option the
 * user taps. The page gets its question, pager and mode type either from the constructor or, when
 * re-created, from its arguments and container. After onCreateView binds the views,
 * onActivityCreated calls setData, which fills the texts and attaches one listener per option row.
 * A right answer marks the row with a blue check and moves the pager on. A wrong answer marks it
 * red, can reveal the correct answer, and disables the other rows.
 */
package com.gallerix.y_19_exam_control;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallerix.y_19_exam_control.bean.HistoryBean;

/**
 * The question, pager and type come through the constructor, which is why the lint check is
 * suppressed. The question and type are also kept in the arguments, and a page that the framework
 * re-creates takes them back from there and its pager from its container.
 */
@SuppressLint("ValidFragment")
public class ExamView extends Fragment {
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;

    @BindView(R.id.tv_name_tab1)
    TextView tvNameTab1;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.ll_tab1)
    LinearLayout llTab1;
    @BindView(R.id.tv_name_tab2)
    TextView tvNameTab2;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.ll_tab2)
    LinearLayout llTab2;
    @BindView(R.id.tv_name_tab3)
    TextView tvNameTab3;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.ll_tab3)
    LinearLayout llTab3;
    @BindView(R.id.tv_name_tab4)
    TextView tvNameTab4;
    @BindView(R.id.tv_tab4)
    TextView tvTab4;
    @BindView(R.id.ll_tab4)
    LinearLayout llTab4;

    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.ll_reslut)
    LinearLayout llReslut;
    @BindView(R.id.tv_reslut_true)
    TextView tvReslutTrue;
    /**
     * Question shown on this page; onCreateView restores it from the arguments when it is still
     * null.
     */
    private HistoryBean.ItemExamInfo.Qusetion qusetion;
    /**
     * Pager that owns this page, used to move to another page after a correct answer.
     */
    private ViewPager mViewPager;
    /**
     * Mode flag; only the value "1" reveals the correct answer after a wrong pick.
     */
    private String mType;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.exam_question, null);
        ButterKnife.bind(this,inflate);
        // A page built through the constructor already holds all three fields, so it keeps them
        // here.
        if (qusetion == null) {
            qusetion = (HistoryBean.ItemExamInfo.Qusetion) getArguments().getSerializable("qusetion");
            mType = getArguments().getString("type");
            mViewPager = (ViewPager) container;
        }
        return inflate;
    }

    /**
     * setData runs here and not in onCreateView, so the bound views and restored fields are both
     * ready before listeners use them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setData();
    }

    /**
     * Each option row's listener compares that option's shown text with the stored answer by exact
     * string equality, so the tab text and the answer must match character for character.
     */
    private void setData() {
        // Number and title are joined with no separator.
        tvQuestionTitle.setText(qusetion.getNum()+qusetion.getTitle());
        tvTab1.setText(qusetion.getTab1());
        tvTab2.setText(qusetion.getTab2());
        tvTab3.setText(qusetion.getTab3());
        tvTab4.setText(qusetion.getTab4());
        // Filled in ahead of time; the result panel holding it becomes visible only on a wrong
        // pick in mode "1".
        tvReslutTrue.setText(String.format("正确答案 %s", qusetion.getReslut()));
        // The four listeners differ only in which row they mark and which three rows they disable.
        llTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qusetion.getReslut().equals(tvTab1.getText().toString())) {
                    tvNameTab1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    // Goes to the page whose index equals the question number, so question 3 calls
                    // setCurrentItem(3).
                    mViewPager.setCurrentItem(qusetion.getNum());
                } else {
                    tvNameTab1.setBackgroundResource(R.drawable.ic_cancel_red_24dp);
                    if (mType.equals("1")) {
                        llReslut.setVisibility(View.VISIBLE);
                    }
                    // Disabled rows stop taking clicks, leaving only the row just tapped active
                    // after a wrong answer.
                    llTab2.setEnabled(false);
                    llTab3.setEnabled(false);
                    llTab4.setEnabled(false);
                }
            }
        });
        llTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qusetion.getReslut().equals(tvTab2.getText().toString())) {
                    tvNameTab2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    mViewPager.setCurrentItem(qusetion.getNum());
                } else {
                    tvNameTab2.setBackgroundResource(R.drawable.ic_cancel_red_24dp);
                    if (mType.equals("1")) {
                        llReslut.setVisibility(View.VISIBLE);
                    }
                    llTab1.setEnabled(false);
                    llTab3.setEnabled(false);
                    llTab4.setEnabled(false);
                }
            }
        });
        llTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qusetion.getReslut().equals(tvTab3.getText().toString())) {
                    tvNameTab3.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    mViewPager.setCurrentItem(qusetion.getNum());
                } else {
                    tvNameTab3.setBackgroundResource(R.drawable.ic_cancel_red_24dp);
                    if (mType.equals("1")) {
                        llReslut.setVisibility(View.VISIBLE);
                    }
                    llTab2.setEnabled(false);
                    llTab1.setEnabled(false);
                    llTab4.setEnabled(false);
                }
            }
        });
        llTab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qusetion.getReslut().equals(tvTab4.getText().toString())) {
                    tvNameTab4.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    mViewPager.setCurrentItem(qusetion.getNum());
                } else {
                    tvNameTab4.setBackgroundResource(R.drawable.ic_cancel_red_24dp);
                    if (mType.equals("1")) {
                        llReslut.setVisibility(View.VISIBLE);
                    }
                    llTab2.setEnabled(false);
                    llTab3.setEnabled(false);
                    llTab1.setEnabled(false);
                }
            }
        });
    }

    /**
     * Stores the values in fields for immediate use and in the arguments bundle for re-creation;
     * the pager can't go in the bundle, so a re-created page takes it from its container.
     */
    public ExamView(HistoryBean.ItemExamInfo.Qusetion qusetion, ViewPager exam_history_vp,String type) {
        this.qusetion = qusetion;
        this.mViewPager = exam_history_vp;
        this.mType = type;
        Bundle args = new Bundle();
        args.putSerializable("qusetion", qusetion);
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * No-argument constructor the framework needs to re-create the page; it then relies on the
     * arguments set earlier.
     */
    public ExamView() {
    }
}

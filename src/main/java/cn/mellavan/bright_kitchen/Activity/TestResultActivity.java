/*
 * Shows the outcome of one exam paper: the firm and examinee names, pass or fail, score, question
 * counts and accuracy, plus a grid of numbered question cells for each of three question types.
 * onCreate reads the paper id from the intent, builds three grid adapters over their own lists and
 * then requests the result. The success callback fills the header views and routes each question
 * group into the list that matches its type code. Cells are coloured by whether the answer was
 * right: tapping a right one shows a toast, and tapping a wrong one opens a detail screen for that
 * question's id.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.TestResultBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestResultActivity extends AppCompatActivity {

    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.firm_name_tv)
    TextView firmNameTv;
    @BindView(R.id.test_name_tv)
    TextView testNameTv;
    @BindView(R.id.test_result_tv)
    TextView testResultTv;
    @BindView(R.id.test_score_tv)
    TextView testScoreTv;
    @BindView(R.id.all_topic_tv)
    TextView allTopicTv;
    @BindView(R.id.yes_topic_tv)
    TextView yesTopicTv;
    @BindView(R.id.accuracy_tv)
    TextView accuracyTv;
    @BindView(R.id.single_topic_tv)
    TextView singleTopicTv;
    @BindView(R.id.single_topic_rv)
    RecyclerView singleTopicRv;
    @BindView(R.id.single_choice_tv)
    TextView singleChoiceTv;
    @BindView(R.id.single_choice_rv)
    RecyclerView singleChoiceRv;
    @BindView(R.id.multiple_choice_tv)
    TextView multipleChoiceTv;
    @BindView(R.id.multiple_choice_rv)
    RecyclerView multipleChoiceRv;
    /**
     * One list per question type code: list1 for "1", list2 for "2" and list3 for "3". Each is
     * handed to the matching adapter and filled only in the request callback.
     */
    private List<TestResultBean.QuesListBean.SubListBean> list1 = new ArrayList<>();
    private List<TestResultBean.QuesListBean.SubListBean> list2 = new ArrayList<>();
    private List<TestResultBean.QuesListBean.SubListBean> list3 = new ArrayList<>();
    private CommonAdapter<TestResultBean.QuesListBean.SubListBean> mAgentAdapter1;
    private CommonAdapter<TestResultBean.QuesListBean.SubListBean> mAgentAdapter2;
    private CommonAdapter<TestResultBean.QuesListBean.SubListBean> mAgentAdapter3;
    /**
     * Paper id sent as spexampaperId; it is set in initTitleBar before the request is built.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        ButterKnife.bind(this);
        initTitleBar();
        // The three adapters must exist before initOKHttp, since the success callback calls
        // notifyDataSetChanged on each of them.
        okAdapter1();
        okAdapter2();
        okAdapter3();
        initOKHttp();
    }

    private void initTitleBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.test_result));
        Intent intent = getIntent();
        // Falls back to 1020 when the launching intent has no "id" extra.
        id = intent.getIntExtra("id", 1020);
    }

    //    数据类型为1的
    private void okAdapter1() {
        // Ten cells per row, so the question cells wrap after every tenth number.
        singleTopicRv.setLayoutManager(new GridLayoutManager(this, 10));
        mAgentAdapter1 = new CommonAdapter<TestResultBean.QuesListBean
                .SubListBean>(this, R.layout.item_test_result, list1) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void convert(ViewHolder holder, final TestResultBean.QuesListBean.SubListBean bean, int position) {
                // Concatenating with "" turns the question number into text for the cell.
                holder.setText(R.id.test_result_tv, "" + bean.getQuestionno());
                boolean resultflag = bean.isResultflag();
                if (resultflag) {
                    holder.setBackgroundRes(R.id.test_result_tv, R.drawable.test_result_shape1);
                    // RecyclerView reuses cells, and each branch sets its own background and
                    // listener, so a reused cell never keeps the previous question's state.
                    holder.setOnClickListener(R.id.test_result_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(mContext, "该题回答是正确的", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (!resultflag) {
                    holder.setBackgroundRes(R.id.test_result_tv, R.drawable.test_result_shape);
                    holder.setOnClickListener(R.id.test_result_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Wrong answers of type "1" open TestParticularsActivity1, while types
                            // "2" and "3" open TestParticularsActivity; each passes the question's
                            // id.
                            Intent intent = new Intent(TestResultActivity.this,
                                    TestParticularsActivity1.class);
                            intent.putExtra("id", bean.getId());
                            startActivity(intent);
                        }
                    });
                }
            }
        };
        singleTopicRv.setAdapter(mAgentAdapter1);

    }

    //    数据类型为2的
    private void okAdapter2() {
        // Cells behave as in okAdapter1; only the list, the RecyclerView and the detail screen for
        // wrong answers differ.
        singleChoiceRv.setLayoutManager(new GridLayoutManager(this, 10));
        mAgentAdapter2 = new CommonAdapter<TestResultBean.QuesListBean
                .SubListBean>(this, R.layout.item_test_result, list2) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void convert(ViewHolder holder, final TestResultBean.QuesListBean.SubListBean bean, int position) {
                holder.setText(R.id.test_result_tv, "" + bean.getQuestionno());
                boolean resultflag = bean.isResultflag();
                if (resultflag) {
                    holder.setBackgroundRes(R.id.test_result_tv, R.drawable.test_result_shape1);
                    holder.setOnClickListener(R.id.test_result_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(mContext, "该题回答是正确的", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (!resultflag) {
                    holder.setBackgroundRes(R.id.test_result_tv, R.drawable.test_result_shape);
                    holder.setOnClickListener(R.id.test_result_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TestResultActivity.this,
                                    TestParticularsActivity.class);
                            intent.putExtra("id", bean.getId());
                            startActivity(intent);
                        }
                    });
                }
            }
        };
        singleChoiceRv.setAdapter(mAgentAdapter2);
    }

    //    数据类型为3的
    private void okAdapter3() {
        // Same as okAdapter2 but bound to list3 and multipleChoiceRv; wrong answers also open
        // TestParticularsActivity.
        multipleChoiceRv.setLayoutManager(new GridLayoutManager(this, 10));
        mAgentAdapter3 = new CommonAdapter<TestResultBean.QuesListBean
                .SubListBean>(this, R.layout.item_test_result, list3) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void convert(ViewHolder holder, final TestResultBean.QuesListBean.SubListBean bean, int position) {
                holder.setText(R.id.test_result_tv, "" + bean.getQuestionno());
                boolean resultflag = bean.isResultflag();
                if (resultflag) {
                    holder.setBackgroundRes(R.id.test_result_tv, R.drawable.test_result_shape1);
                    holder.setOnClickListener(R.id.test_result_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(mContext, "该题回答是正确的", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (!resultflag) {
                    holder.setBackgroundRes(R.id.test_result_tv, R.drawable.test_result_shape);
                    holder.setOnClickListener(R.id.test_result_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TestResultActivity.this,
                                    TestParticularsActivity.class);
                            intent.putExtra("id", bean.getId());
                            startActivity(intent);
                        }
                    });
                }
            }
        };
        multipleChoiceRv.setAdapter(mAgentAdapter3);
    }


    /**
     * Builds the request from the stored user key and the paper id, and shows a loading dialog
     * until one of the callbacks fires.
     */
    private void initOKHttp() {
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this,
                "userkey"));
        // The int id is sent as a decimal string, so 1020 becomes "1020".
        params.put("spexampaperId", id + "");
        OKHttp3Task.newInstance(params, getMainLooper())
                .test().responseBean(SystemConfig.URL.Test_RESULT, new IBeanCallBack<TestResultBean>() {
            @Override
            public void success(String result, TestResultBean testResultBean) {
                // With the flag false, the views keep their layout defaults and only the dialog is
                // closed.
                if (testResultBean.isTerminalExistFlag()) {
                    if (testResultBean.getResultObj() != null) {
                        firmNameTv.setText(testResultBean.getResultObj().getEntname());
                        testNameTv.setText(testResultBean.getResultObj().getExamername());
                        String ispass = testResultBean.getResultObj().getIspass();
                        // Only "0" and "1" set the pass text; other values leave testResultTv
                        // unchanged.
                        if (ispass.equals("0")) {
                            testResultTv.setText("不合格");
                        } else if (ispass.equals("1")) {
                            testResultTv.setText("合格");
                        }
                        testScoreTv.setText(testResultBean.getResultObj().getScore() + "");
                        allTopicTv.setText(testResultBean.getResultObj().getTotalnum() + "");
                        yesTopicTv.setText(testResultBean.getResultObj().getRightnum() + "");
                        // Casting rightnum to float before dividing avoids integer division; 7
                        // right out of 9 gives 77.777.
                        float accuracy = (float) testResultBean.getResultObj().getRightnum() / testResultBean.getResultObj().getTotalnum() * 100;
                        // Rounds to two decimals: 77.777 × 100 = 7777.7, Math.round gives 7778,
                        // and dividing by 100 yields 77.78, shown as "77.78%".
                        float round = (float) Math.round(accuracy * 100) / 100;
                        accuracyTv.setText(round + "%");
                    }
                    List<TestResultBean.QuesListBean> quesList = testResultBean.getQuesList();
                    if (quesList != null && quesList.size() > 0) {
                        // Each group is routed by its qtype code; groups with any other code are
                        // skipped.
                        for (int i = 0; i < quesList.size(); i++) {
                            String qtype = quesList.get(i).getQtype();
                            int totalnum = quesList.get(i).getTotalnum();
                            int rightnum = quesList.get(i).getRightnum();
                            if (qtype.equals("1")) {
                                // The label shows the total first and then the right count, so 10
                                // questions with 8 right reads "10/8".
                                singleTopicTv.setText(totalnum + "/" + rightnum);
                                // addAll appends, so two groups with the same code would both land
                                // in the same grid.
                                list1.addAll(quesList.get(i).getSubList());
                                mAgentAdapter1.notifyDataSetChanged();

                            } else if (qtype.equals("2")) {
                                singleChoiceTv.setText(totalnum + "/" + rightnum);
                                list2.addAll(quesList.get(i).getSubList());
                                mAgentAdapter2.notifyDataSetChanged();

                            } else if (qtype.equals("3")) {
                                multipleChoiceTv.setText(totalnum + "/" + rightnum);
                                list3.addAll(quesList.get(i).getSubList());
                                mAgentAdapter3.notifyDataSetChanged();
                            }

                        }
                    }
                }
                // Hides the dialog whether or not the flag was set; fail does the same, so the
                // dialog closes on every outcome.
                LoadingUtils.hideDialog();
            }

            @Override
            public void fail(String result) {
                LoadingUtils.hideDialog();
            }
        });
    }

    @OnClick(R.id.ccwb_common_title_bar_layout_left)//返回
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left://返回
                finish();
                break;

        }
    }

}

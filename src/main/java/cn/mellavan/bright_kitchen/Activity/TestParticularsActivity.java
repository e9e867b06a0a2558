/*
 * Question detail screen for single- and multiple-choice questions. It reads a question id from
 * the starting intent, requests that question with the stored userkey, and fills in the type, the
 * stem and four options A to D. The right answer is marked with the dp1 check icon. For single
 * choice the user's answer then gets the dp2 icon; for multiple choice the right letters are
 * marked and spelled out in a fifth text line. onCreate must call initToolBar before initOKHttp,
 * because the first sets id and the second sends it.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.TestParticularsBean;
import cn.mellavan.bright_kitchen.bean.TestParticularsItemBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.HashMap;

/**
 * 测试详情
 */
public class TestParticularsActivity extends AppCompatActivity {
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.test_particulars_tv1)
    TextView testParticularsTv1;
    @BindView(R.id.test_particulars_tv2)
    TextView testParticularsTv2;
    @BindView(R.id.particulars_tv1)
    TextView particularsTv1;
    @BindView(R.id.particulars_tv2)
    TextView particularsTv2;
    @BindView(R.id.particulars_tv3)
    TextView particularsTv3;
    @BindView(R.id.particulars_tv4)
    TextView particularsTv4;
    @BindView(R.id.particulars_tv5)
    TextView particularsTv5;
    @BindView(R.id.particulars_iv1)
    TextView particularsIv1;
    @BindView(R.id.particulars_iv2)
    TextView particularsIv2;
    @BindView(R.id.particulars_iv3)
    TextView particularsIv3;
    @BindView(R.id.particulars_iv4)
    TextView particularsIv4;
    /**
     * Question id taken from the "id" intent extra and sent as quesId.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_particulars);
        ButterKnife.bind(this);
        initToolBar();
        initOKHttp();
    }

    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.test_particulars));
        Intent intent = getIntent();
        // 6572 is the fallback used when the intent carries no "id" extra.
        id = intent.getIntExtra("id", 6572);
    }

    private void initOKHttp() {
        // The loading dialog opened here is closed only by hideDialog in success or fail, so both
        // callbacks must keep that call.
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // The id is sent as text, e.g. 42 becomes "42".
        params.put("quesId", id + "");
        OKHttp3Task.newInstance(params, getMainLooper())
                .test()
                .responseBean(SystemConfig.URL.TEST_PARTICULARS, new IBeanCallBack<TestParticularsBean>() {

                    @Override
                    public void success(String json, TestParticularsBean result) {
                        // When the flag is false or dataObj is null, no view is filled, yet the
                        // dialog is still hidden below.
                        if (result.isTerminalExistFlag()) {
                            TestParticularsBean.DataObjBean dataObj = result.getDataObj();
                            if (dataObj!=null) {
                                testParticularsTv1.setText(dataObj.getQuestiontype());
                                // Number and stem are joined with a dot, e.g. "3" and "Pick one"
                                // give "3.Pick one".
                                testParticularsTv2.setText(dataObj.getQuestionno() + "." + dataObj.getQuestionstem());
                                String counter = dataObj.getCounter();
                                Gson gson = new GsonBuilder().serializeNulls().create();
                                // The options arrive as a JSON string inside the response, so they
                                // are parsed a second time into an object with one entry per
                                // letter A to D.
                                TestParticularsItemBean testParticularsItemBean = gson.fromJson(counter, TestParticularsItemBean.class);
                                // Each option text gets its letter prefix, e.g. "A. " before
                                // option A's text; all four letters are read from counter.
                                particularsTv1.setText("A. " + testParticularsItemBean.getCounterA().getCounter());
                                particularsTv2.setText("B. " + testParticularsItemBean.getCounterB().getCounter());
                                particularsTv3.setText("C. " + testParticularsItemBean.getCounterC().getCounter());
                                particularsTv4.setText("D. " + testParticularsItemBean.getCounterD().getCounter());
                                String questiontype = dataObj.getQuestiontype();
                                // The type text chooses the marking rule; a type that is neither
                                // single nor multiple choice leaves the four icons as laid out.
                                if (questiontype.equals("单选题")) {
                                    String rightanswer = dataObj.getRightanswer();
                                    // Any value other than "A" to "D", or none (an unanswered
                                    // question), matches no case and leaves every icon unchanged.
                                    switch (String.valueOf(rightanswer)){
                                        case "A":
                                            particularsIv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp1);
                                            break;
                                        case "B":
                                            particularsIv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp1);
                                            break;
                                        case "C":
                                            particularsIv3.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp1);
                                            break;
                                        case "D":
                                            particularsIv4.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp1);
                                            break;
                                    }
                                    // The user's answer is marked after the right answer. When
                                    // both are the same letter, dp2 replaces dp1 on that view;
                                    // when they differ, both views are marked.
                                    String useranswer = dataObj.getUseranswer();
                                    switch (String.valueOf(useranswer)){
                                        case "A":
                                            particularsIv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp2);
                                            break;
                                        case "B":
                                            particularsIv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp2);
                                            break;
                                        case "C":
                                            particularsIv3.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp2);
                                            break;
                                        case "D":
                                            particularsIv4.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp2);
                                            break;
                                    }
                                }
                                if (questiontype.equals("多选题")) {
                                    String rightanswer = dataObj.getRightanswer();
                                    // Each letter is tested with contains, so a right answer of
                                    // "ACD" marks views 1, 3 and 4; the user's own choice is not
                                    // marked for this type.
                                    if (rightanswer.contains("A")) {
                                        particularsIv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp1);
                                    }
                                    if (rightanswer.contains("B")) {
                                        particularsIv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp1);
                                    }
                                    if (rightanswer.contains("C")) {
                                        particularsIv3.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp1);
                                    }
                                    if (rightanswer.contains("D")) {
                                        particularsIv4.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp1);
                                    }
                                    // This line becomes visible only here, so single-choice
                                    // questions never show it; for "ACD" it reads 正确答案是:ACD.
                                    particularsTv5.setVisibility(View.VISIBLE);
                                    particularsTv5.setText("正确答案是:" + rightanswer);
                                }
                            }
                        }
                        LoadingUtils.hideDialog();
                    }

                    @Override
                    public void fail(String e) {
                        LoadingUtils.hideDialog();
                    }
                });
    }
    /**
     * The generated binding class wires this to the title bar's left area; a tap there closes the
     * screen.
     */
    @OnClick({R.id.ccwb_common_title_bar_layout_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
            default:
                break;
        }
    }

}

/*
 * Detail screen for true/false questions. It reads the question id from the starting intent,
 * requests that question with the stored userkey, and shows the type, number and stem above two
 * fixed options, 正确 and 错误. The right answer is marked with the dp1 icon on the first or second
 * option view, and the user's answer with dp2. initToolBar must run before initOKHttp, since it
 * sets the id the request sends. The loading dialog opened before the request is closed in both
 * callbacks.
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
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.HashMap;

/**
 * 测试详情
 */
public class TestParticularsActivity1 extends AppCompatActivity {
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
    @BindView(R.id.particulars_iv1)
    TextView particularsIv1;
    @BindView(R.id.particulars_iv2)
    TextView particularsIv2;
    /**
     * Set from the "id" extra in initToolBar, with 6572 as the fallback when the extra is absent;
     * sent as quesId.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testp_particulars1);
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
        id = intent.getIntExtra("id", 6572);
    }

    private void initOKHttp() {
        // The dialog is closed only by hideDialog in success and fail, so each callback must keep
        // that call.
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // Sent as text, e.g. 42 becomes "42".
        params.put("quesId", id + "");
        OKHttp3Task.newInstance(params, getMainLooper())
                .test()
                .responseBean(SystemConfig.URL.TEST_PARTICULARS, new IBeanCallBack<TestParticularsBean>() {

                    @Override
                    public void success(String json, TestParticularsBean result) {
                        // When the flag is false or dataObj is null nothing is filled, yet the
                        // dialog below is still hidden.
                        if (result.isTerminalExistFlag()) {
                            TestParticularsBean.DataObjBean dataObj = result.getDataObj();
                            if (dataObj!=null) {
                                testParticularsTv1.setText(dataObj.getQuestiontype());
                                // e.g. number "5" and stem "Water boils at 100 C" give "5.Water
                                // boils at 100 C".
                                testParticularsTv2.setText(dataObj.getQuestionno() + "." + dataObj.getQuestionstem());
                                // The option labels are fixed here rather than read from the
                                // response, and the answers are compared against these same two
                                // words.
                                particularsTv1.setText("正确");
                                particularsTv2.setText("错误");
                                // No question-type check wraps these marks, so they run for
                                // whatever type the server reports.
                                String rightanswer = dataObj.getRightanswer();
                                // The right answer gets icon dp1 first, then the user's answer
                                // gets dp2. When they match, dp2 overwrites dp1 on that view. Any
                                // other value, or none (an unanswered question), changes nothing.
                                switch (String.valueOf(rightanswer)){
                                    case "正确":
                                        particularsIv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp1);
                                        break;
                                    case "错误":
                                        particularsIv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp1);
                                        break;
                                }
                                String useranswer = dataObj.getUseranswer();
                                switch (String.valueOf(useranswer)){
                                    case "正确":
                                        particularsIv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp2);
                                        break;
                                    case "错误":
                                        particularsIv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp2);
                                        break;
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

/*
 * Lets the user set a new password through two masked fields, each with an eye checkbox that
 * toggles plain display. A submit control posts the new password together with the uukey intent
 * extra once both entries match. onCreate binds views first, then installs the listeners.
 * requestData shows a loading dialog, and its success and fail callbacks hide it. The screen
 * closes when the response bean's isTerminalExistFlag is true, or when the left title-bar layout
 * is tapped.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.bright_kitchen.bean.part3login.PasswordReBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.HashMap;

public class PassResetActivity extends AppCompatActivity {
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.food_common_title_bar_right_tv)
    TextView foodCommonTitleBarRightTv;
    @BindView(R.id.food_common_title_bar_right_image)
    ImageView foodCommonTitleBarRightImage;
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout commonTitleBarLayoutRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.password_newpassword_tv)
    EditText passwordNewpasswordTv;
    @BindView(R.id.pass_eye_box)
    CheckBox passEyeBox;
    @BindView(R.id.btn_regist)
    MaterialRippleLayout btnRegist;
    @BindView(R.id.password_again_tv)
    EditText pwdAgainEt;
    @BindView(R.id.pdw_again_eye_box)
    CheckBox pwdAgainEyeCb;
    /**
     * Activity context kept for the toasts and loading dialog shown inside anonymous callbacks,
     * where this would refer to the callback.
     */
    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_reset);
        ButterKnife.bind(this);
        mContext = PassResetActivity.this;
        ccwbCommonTitleBarTvTitle.setText("重置密码");
        // Read once and captured by the submit listener. If the extra is absent, this is null, and
        // null goes into the params map as uuKey.
        final String uukey = getIntent().getStringExtra("uukey");

        //显示密码
        passEyeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles only the first password field; the confirmation field keeps its own
                // eye box, whose listener is set below.
                if (isChecked) {
                    //可见的
                    passwordNewpasswordTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordNewpasswordTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // The same toggle as the one above, written as a lambda, for the confirmation field.
        pwdAgainEyeCb.setOnCheckedChangeListener((buttonView, isChecked) -> pwdAgainEt.setTransformationMethod(isChecked
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()));
            /*重置密码*/
        btnRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting is gated by isTwicePwdSame, which shows its own toast when it fails,
                // so no request starts for empty or differing entries.
                if (isTwicePwdSame()) {
                    requestData(uukey);
                }
            }
        });
        ccwbCommonTitleBarLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 功能:获取数据
     */
    private void requestData(String uukey) {
        // The dialog opened here is closed in both the success and fail callbacks; a path that
        // reached neither would leave it showing.
        LoadingUtils.newInstance(mContext, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("uuKey", uukey);
        // The value sent is trimmed, while isTwicePwdSame compares the untrimmed texts. For
        // example, " ab" typed twice passes the check and "ab" is sent.
        params.put("password", passwordNewpasswordTv.getText().toString().trim());
        OKHttp3Task.newInstance(params, getMainLooper())
                .test()
                .responseBean(SystemConfig.URL.YN_PASSWORD_RETRIEVAL_RE, new IBeanCallBack<PasswordReBean>() {
                    @Override
                    public void success(String result, PasswordReBean bean) {
                        // Finishes only when the flag is true. The bean's errMessage is toasted
                        // and the dialog hidden either way, so the message shows whether or not
                        // the screen closes.
                        if (bean.isTerminalExistFlag()) {
                            finish();
                        }
                        Toast.makeText(mContext, bean.getErrMessage(), Toast.LENGTH_SHORT).show();
                        LoadingUtils.hideDialog();
                    }

                    @Override
                    public void fail(String result) {
                        // On failure the dialog is only hidden: no message is shown and the screen
                        // stays open for another attempt.
                        LoadingUtils.hideDialog();
                    }
                });
    }

    /**
     * Returns true only when both fields are non-empty and their texts are equal; otherwise it
     * toasts the check that failed. For example, "abc"/"abc" returns true, "abc"/"abd" shows the
     * not-same tip, and an empty second field shows the input tip.
     */
    private boolean isTwicePwdSame() {
        boolean isSame = false;

        // TextUtils.isEmpty counts only zero length as empty, so a field holding only spaces
        // passes here and is then trimmed to an empty password in requestData.
        if (TextUtils.isEmpty(passwordNewpasswordTv.getText()) || TextUtils.isEmpty(pwdAgainEt.getText())) {
            Toast.makeText(this, getString(R.string.password_reset_input_tips), Toast.LENGTH_SHORT).show();
        } else {
            if (!passwordNewpasswordTv.getText().toString().equals(pwdAgainEt.getText().toString())) {
                Toast.makeText(this, getString(R.string.password_reset_notsame_tips), Toast.LENGTH_SHORT).show();
            } else {
                isSame = true;
            }
        }

        return isSame;
    }
}

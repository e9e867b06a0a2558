/*
 * Builds the phone-number registration screen on RegistBaseActivity: onCreate binds the layout,
 * sets the title, links the eye checkbox to the password field and wires the next button. The
 * button checks four fields with filled and then posts them through submit.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * 手机号注册：手机号、验证码、许可证号、密码、法人，提交 YN_REGIST_URL
 */
public class RegistCodeActivity extends RegistBaseActivity {
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    TextView ccwbCommonTitleBarTvTitle;
    TextView foodCommonTitleBarRightTv;
    ImageView foodCommonTitleBarRightImage;
    LinearLayout commonTitleBarLayoutRight;
    LinearLayout titlebar;
    EditText edPhone;
    EditText edVerification;
    MaterialRippleLayout registBtnNext;
    TextView tvGetCode;
    EditText edRegistXkz;
    EditText edRegistPass;
    TextView businessLicenseTv;
    ImageView logo;
    EditText edRegistFr;
    CheckBox passEyeBox;
    LinearLayout layout_fr;
    View line_fr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_code);
        ButterKnife.bind(this);
        initTitle(ccwbCommonTitleBarTvTitle, "手机号注册", ccwbCommonTitleBarLayoutLeft);
        eye(passEyeBox, edRegistPass);
        registBtnNext.setOnClickListener(v -> {
            // The verification code is not among the checked fields, so an empty code is still
            // submitted.
            if (filled(edPhone, "电话号码不能为空", edRegistXkz, "许可证号不能为空", edRegistPass, "密码不能为空",
                    edRegistFr, "法人不能为空")) {
                // account and phone both come from the phone field; this screen calls none of the
                // helpers that fill the form map.
                submit("account", edPhone, "phone", edPhone, "code", edVerification, "licno", edRegistXkz,
                        "password", edRegistPass, "legal", edRegistFr);
            }
        });
    }

    /** 获取验证码：没有发送验证码的接口，故不发请求 */
    void onClick(View v) {
    }
}

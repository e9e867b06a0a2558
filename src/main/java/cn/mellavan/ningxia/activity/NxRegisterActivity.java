package cn.mellavan.ningxia.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.mellavan.bright_kitchen.Activity.RegistBaseActivity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * 宁夏企业注册：企业信息、经营业态、市/区县/所三级机构、密码两次，提交 YN_REGIST_URL
 */
public class NxRegisterActivity extends RegistBaseActivity {
    TextView ccwbCommonTitleBarTvTitle;
    EditText edRegistEntname;
    EditText edRegistRegcode;
    EditText ed_regist_lxr;
    EditText tvRegistPhoneTv;
    EditText edRegistAddr;
    TextView ed_regist_jyyt;
    TextView orgTv;
    TextView orgTv2;
    TextView orgTv3;
    TextView tvRegistPass;
    EditText edRegistPass;
    EditText edRegistPassAgain;
    MaterialRippleLayout btnRegist;
    TabLayout filterTabLayout;
    RelativeLayout filterFloatingLayout;
    LinearLayout areaFilterResult;
    RecyclerView areaFilterList;
    TextView sureTv;
    TextView button_submit;
    LinearLayout regist_ll3;
    LinearLayout regist_ll4;
    ImageView tv_btn_code_ocr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_nx);
        ButterKnife.bind(this);
        initTitle(ccwbCommonTitleBarTvTitle, "企业注册", findViewById(R.id.ccwb_common_title_bar_layout_left));
        initOrgs(filterTabLayout, areaFilterList);
        btnRegist.setOnClickListener(v -> {
            if (!filled(edRegistEntname, "企业名称不能为空", edRegistRegcode, "统一社会信用代码不能为空",
                    ed_regist_lxr, "联系人不能为空", tvRegistPhoneTv, "电话号码不能为空", edRegistAddr, "地址不能为空",
                    ed_regist_jyyt, "请选择经营业态", orgTv, "请选择所属机构", edRegistPass, "密码不能为空",
                    edRegistPassAgain, "重复密码不能为空")) {
                return;
            }
            if (!edRegistPass.getText().toString().equals(edRegistPassAgain.getText().toString())) {
                Toast.makeText(mContext, "两次输入密码不相同", Toast.LENGTH_SHORT).show();
                return;
            }
            submit("account", tvRegistPhoneTv, "password", edRegistPass, "entname", edRegistEntname,
                    "regno", edRegistRegcode, "username", ed_regist_lxr, "phone", tvRegistPhoneTv, "addr", edRegistAddr);
        });
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_regist_jyyt:
                pickDict(ed_regist_jyyt, "SHOPTYPE", false, "shoptye");
                break;
            case R.id.org_tv:
            case R.id.org_tv_2:
            case R.id.org_tv_3:
                filterTabLayout.getTabAt(v.getId() == R.id.org_tv ? 0 : v.getId() == R.id.org_tv_2 ? 1 : 2).select();
                filterFloatingLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.filter_floating_layout:
            case R.id.sure_tv:
                filterFloatingLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onOrgPicked(int level) {
        orgTv.setText(form.get("orgnamedl"));
        orgTv2.setText(form.get("orgnamezl"));
        orgTv3.setText(form.get("orgnamexl"));
    }
}

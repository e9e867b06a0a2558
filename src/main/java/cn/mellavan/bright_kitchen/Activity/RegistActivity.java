/*
 * Builds the enterprise registration screen on RegistBaseActivity: onCreate binds the layout, sets
 * the title and back button, and starts loading the organisation list into the floating filter.
 * Taps on location, photo, dictionary and organisation views are dispatched by id in onClick to
 * the base class helpers. Those helpers write their picked values into the shared form map and
 * call back onLocated or onOrgPicked to update the visible text. The register button runs filled
 * over every required field in screen order, and only if all of them pass does it call submit,
 * which sends the form map plus the named text fields.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * 企业注册：企业信息、定位、许可证与营业执照照片、三个字典、所属机构，提交 YN_REGIST_URL
 */
public class RegistActivity extends RegistBaseActivity {
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    TextView ccwbCommonTitleBarTvTitle;
    TextView toolbarRightBtn;
    TextView foodCommonTitleBarRightTv;
    ImageView foodCommonTitleBarRightImage;
    LinearLayout commonTitleBarLayoutRight;
    LinearLayout titlebar;
    EditText edRegistEntname;
    EditText edRegistRegcode;
    EditText edRegistLxr;
    TextView edRegistLocation;
    TextView tvBtnLocation;
    ImageView imgXkz;
    LinearLayout llLayoutXkz;
    ImageView imgJyzz;
    LinearLayout llLayoutJyzz;
    MaterialRippleLayout btnRegist;
    TextView tvRegistShoptype;
    TextView tvRegistDimensions;
    TextView tvRegistTypes;
    EditText edRegistaddr;
    LinearLayout regist_ll1;
    LinearLayout regist_ll2;
    LinearLayout regist_ll3;
    EditText tv_regist_licno_tv;
    EditText tv_regist_phone_tv;
    EditText ed_regist_pass;
    TextView licenceTv;
    TextView businessTv;
    RelativeLayout filterFloatingLayout;
    LinearLayout areaFilterLayout;
    TabLayout filterTabLayout;
    LinearLayout areaFilterResult;
    RecyclerView areaFilterList;
    TextView sureTv;
    TextView orgTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        initTitle(ccwbCommonTitleBarTvTitle, "企业注册", ccwbCommonTitleBarLayoutLeft);
        initOrgs(filterTabLayout, areaFilterList);
        btnRegist.setOnClickListener(v -> {
            // The last two pairs check form values, not views: licpath and picpath are set only
            // once the matching photo upload replies, so the check fails while an upload is still
            // pending. orgTv passes as soon as any organisation level has been picked, because
            // onOrgPicked writes the joined names.
            if (filled(edRegistEntname, "企业名称不能为空", edRegistRegcode, "统一社会信用代码不能为空",
                    tv_regist_licno_tv, "许可证号不能为空", edRegistLxr, "联系人不能为空",
                    tv_regist_phone_tv, "电话号码不能为空", ed_regist_pass, "密码不能为空", edRegistaddr, "地址不能为空",
                    edRegistLocation, "请定位经营地址", tvRegistShoptype, "请选择店铺类型",
                    tvRegistDimensions, "请选择经营类别", tvRegistTypes, "请选择经营项目", orgTv, "请选择所属机构",
                    form.get("licpath"), "请上传许可证照片", form.get("picpath"), "请上传营业执照照片")) {
                // account and phone are both taken from the phone field, and shopaddr sends the
                // text written by onLocated; coordinates, dictionary values, organisation codes
                // and photo paths travel through the form map instead.
                submit("account", tv_regist_phone_tv, "password", ed_regist_pass, "entname", edRegistEntname,
                        "regno", edRegistRegcode, "licno", tv_regist_licno_tv, "username", edRegistLxr,
                        "phone", tv_regist_phone_tv, "addr", edRegistaddr, "shopaddr", edRegistLocation);
            }
        });
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_location:
                // The current location text is handed to the map; the result comes back through
                // onActivityResult and then onLocated.
                openMap(edRegistLocation.getText().toString());
                break;
            // Both the layout and its image id start the same licence photo pick, so the picture
            // lands in imgXkz and the uploaded path under form key licpath.
            case R.id.ll_layout_xkz:
            case R.id.licence_iv:
                pickPhoto(imgXkz, "licpath");
                break;
            // Same pairing for the business licence photo, shown in imgJyzz and stored under
            // picpath.
            case R.id.ll_layout_jyzz:
            case R.id.business_iv:
                pickPhoto(imgJyzz, "picpath");
                break;
            case R.id.tv_regist_shoptype:
                // The last argument is the form key that the picked dictionary value is submitted
                // under.
                pickDict(tvRegistShoptype, "SHOPTYPE", false, "shoptye");
                break;
            case R.id.tv_regist_dimensions:
                pickDict(tvRegistDimensions, "FS_MANAGECATEGORY", false, "managetype");
                break;
            case R.id.tv_regist_types:
                // FS_MANAGERANGE is the only dictionary opened in multi-select mode.
                pickDict(tvRegistTypes, "FS_MANAGERANGE", true, "managerange");
                break;
            case R.id.org_tv:
                // Showing the overlay is enough; its lists were loaded by initOrgs in onCreate and
                // advance as levels are picked.
                filterFloatingLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.filter_floating_layout:
            // Tapping the overlay background or the confirm button only hides it; each pick was
            // already stored by onItemClick.
            case R.id.sure_tv:
                filterFloatingLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onOrgPicked(int level) {
        // Runs after each level pick, so the text grows, e.g. picking level 1 "A" then level 2 "B"
        // shows "A" and then "A-B".
        orgTv.setText(orgNames());
    }

    @Override
    protected void onLocated(String address) {
        edRegistLocation.setText(address);
    }
}

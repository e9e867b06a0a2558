/*
 * Collects a business registration form. Clicks go to helpers inherited from RegistBaseActivity
 * for the map location, the regulator organisation, photos, dictionary lists and dates. register
 * checks the required fields, copies each spinner's selection into the shared form under a fixed
 * key, and then passes submit alternating keys and fields. The inherited callbacks showOrgs,
 * onOrgPicked and onLocated write the organisation and coordinate choices back into the views.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import butterknife.ButterKnife;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.cybiz.app.common.entity.OrgEntity;
import cn.mellavan.scbiz.app.ui.R;

/**
 * 企业备案注册(甘肃)：下拉选项、定位、监管机构、经营方式与生产品种、证照日期与照片，提交 YN_REGIST_URL
 */
public class GsRegisterActivity extends RegistBaseActivity {
    LinearLayout mCcwbCommonTitleBarLayoutLeft;
    TextView mCcwbCommonTitleBarTvTitle;
    TextView toolbarRightBtn;
    TextView foodCommonTitleBarRightTv;
    ImageView foodCommonTitleBarRightImage;
    LinearLayout commonTitleBarLayoutRight;
    LinearLayout titlebar;
    Spinner spinnerEnterpriseType;
    TextView tvWhether1;
    Spinner spinnerWhether1;
    LinearLayout llWhether1;
    Spinner spinnerWhether2;
    LinearLayout llWhether2;
    TextView tvBusinessLicense;
    Spinner spinnerBusinessLicense;
    EditText etBusinessLicense;
    EditText etEnterpriseName;
    EditText etManageSite;
    TextView tvLongitude;
    ImageView tvLocation;
    TextView tvLatitude;
    Spinner spinnerProvinceDiscern;
    TextView tvRegulator;
    EditText etPrincipal;
    EditText etMailbox;
    EditText etLinkman;
    EditText etContactNumber;
    ImageView ivDetailedStatement;
    LinearLayout llDetailedStatement;
    TextView tvBusinessPattern;
    TextView tvChooseToRun;
    LinearLayout llBusinessPattern;
    TextView tvProductionVariety;
    TextView tvSelectVarieties;
    Spinner spinnerLicenseType;
    Spinner apinnerLicenseTypeCy;
    EditText etLicenseMark;
    EditText tvLicenseValidity;
    EditText tvLicenseIssuingDate;
    LinearLayout llLicenseIssuingDate;
    ImageView ivOpenPhotos;
    Spinner spinnerApprovedTypeSc;
    Spinner spinnerApprovedTypeLt;
    Spinner spinnerApprovedTypeCy;
    Spinner spinnerApprovedTypeXs;
    EditText tvApprovedMark;
    EditText tvApprovedValidity;
    EditText tvApprovedIssuingDate;
    ImageView ivApprovedPhotos;
    TextView tvRegisterGs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_gs);
        ButterKnife.bind(this);
        initTitle(mCcwbCommonTitleBarTvTitle, "企业备案", null);
    }

    /**
     * Each case hands a view or key to an inherited helper, and unknown ids do nothing. The four
     * date fields share one case.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
            case R.id.tv_location:
                // Opens the map with whatever address has been typed so far. The result comes back
                // through onLocated.
                openMap(etManageSite.getText().toString());
                break;
            case R.id.tv_regulator:
                // The regulator search starts from SystemConfig.ORGCODE. showOrgs then offers each
                // level.
                requestOrg(SystemConfig.ORGCODE);
                break;
            case R.id.ll_detailed_statement:
                // Each photo pick pairs an image view with a key: statementpath, licpath or
                // approvedpath.
                pickPhoto(ivDetailedStatement, "statementpath");
                break;
            case R.id.ll_open_photos:
                pickPhoto(ivOpenPhotos, "licpath");
                break;
            case R.id.ll_approved_photos:
                pickPhoto(ivApprovedPhotos, "approvedpath");
                break;
            case R.id.tv_choose_to_run:
                // Business pattern and production variety both use pickDict, with dictionary codes
                // FS_MANAGETYPE and FS_PROTYPE and keys managetype and managerange.
                pickDict(tvBusinessPattern, "FS_MANAGETYPE", true, "managetype");
                break;
            case R.id.tv_select_varieties:
                pickDict(tvProductionVariety, "FS_PROTYPE", true, "managerange");
                break;
            case R.id.tv_license_validity:
            case R.id.tv_license_issuing_date:
            case R.id.tv_approved_validity:
            case R.id.tv_approved_issuing_date:
                // The cast also holds for the EditText date fields, because EditText is a subclass
                // of TextView.
                pickDate((TextView) v);
                break;
            case R.id.tv_register_gs:
                register();
                break;
            default:
                break;
        }
    }

    /** 监管机构逐级弹框选择，直到所级 */
    @Override
    protected void showOrgs(List<OrgEntity> list) {
        // names is built parallel to list, so the dialog's index i maps straight to list.get(i).
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getOrgname();
        }
        new AlertDialog.Builder(this).setTitle("选择监管机构").setItems(names, (d, i) -> onItemClick(list.get(i))).show();
    }

    @Override
    protected void onOrgPicked(int level) {
        // The regulator text is rebuilt from orgNames after each pick, whatever level was picked.
        tvRegulator.setText(orgNames());
    }

    @Override
    protected void onLocated(String address) {
        // The coordinates are read from the form entries lang and lat, not from the address
        // argument.
        tvLongitude.setText(form.get("lang"));
        tvLatitude.setText(form.get("lat"));
    }

    private void register() {
        // filled takes pairs of field and message. When it returns false, register stops here and
        // nothing is submitted.
        if (!filled(etEnterpriseName, "企业名称不能为空", etBusinessLicense, "证照号码不能为空", etManageSite, "经营场所不能为空",
                tvLongitude, "请定位经营场所", tvRegulator, "请选择监管机构", etPrincipal, "负责人不能为空",
                etLinkman, "联系人不能为空", etContactNumber, "联系电话不能为空")) {
            return;
        }
        // spinners and keys are parallel arrays of 11 entries each. A new spinner needs its key at
        // the same index, and an extra key without a spinner would overrun this array.
        Spinner[] spinners = {spinnerEnterpriseType, spinnerWhether1, spinnerWhether2, spinnerBusinessLicense,
                spinnerProvinceDiscern, spinnerLicenseType, apinnerLicenseTypeCy, spinnerApprovedTypeSc,
                spinnerApprovedTypeLt, spinnerApprovedTypeCy, spinnerApprovedTypeXs};
        String[] keys = {"enttype", "whether1", "whether2", "certtype", "province", "lictype", "lictypecy",
                "approvedsc", "approvedlt", "approvedcy", "approvedxs"};
        for (int i = 0; i < keys.length; i++) {
            // String.valueOf turns a missing selection into the text "null" instead of throwing.
            form.put(keys[i], String.valueOf(spinners[i].getSelectedItem()));
        }
        // Arguments alternate key and field. The contact number is sent twice, as account and as
        // phone.
        submit("account", etContactNumber, "phone", etContactNumber, "entname", etEnterpriseName,
                "regno", etBusinessLicense, "shopaddr", etManageSite, "principal", etPrincipal, "email", etMailbox,
                "username", etLinkman, "licno", etLicenseMark, "licvalid", tvLicenseValidity,
                "licdate", tvLicenseIssuingDate, "approvedno", tvApprovedMark, "approvedvalid", tvApprovedValidity,
                "approveddate", tvApprovedIssuingDate);
    }
}

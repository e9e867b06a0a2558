/*
 * Cold storage registration form. Up to three organization levels are picked in turn, each loaded
 * from GET_ORG_LIST_URL by the code of the level above and stored as the chosen view's tag. The
 * coordinate comes from the device's last known location. Submit checks the required fields in
 * order, then posts every field to SaveColdStorage. Organization codes live only in view tags, so
 * picking a level must clear the tags below it, which pickOrg does. The view fields are not
 * assigned in this class and must hold their views before initView or onClick runs.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.BaseEntity;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.scbiz.app.ui.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 冷库备案：三级所属机构（GET_ORG_LIST_URL），设备定位得经纬度，校验后提交 SaveColdStorage
 */
public class LT_ColdStorageRecordActivity extends BaseActivity {
    TextView ccwb_common_title_bar_tv_title;
    EditText food_cold_storage_code;
    EditText food_cold_storage_name;
    TextView food_cold_storage_self;
    EditText food_cold_storage_bah;
    /**
     * org1 to org3 show the chosen name as text and keep its code as the tag; pickOrg sets and
     * clears text and tag together.
     */
    TextView food_cold_storage_org1;
    TextView food_cold_storage_org2;
    TextView food_cold_storage_org3;
    EditText food_cold_storage_addr;
    EditText food_cold_storage_type;
    EditText food_cold_storage_cap;
    EditText food_cold_storage_com;
    EditText food_cold_storage_fzr;
    EditText food_cold_storage_lxr;
    EditText food_cold_storage_phone;
    /**
     * Holds "longitude,latitude" text that addData requires and posts as latlon.
     */
    TextView food_cold_storage_latlon;
    TextView food_cold_storage_search;
    TextView food_cold_storage_commit_text;

    @Override
    public int getLayout() {
        return R.layout.food_lt_cold_storage_record;
    }

    @Override
    public void initView() {
        ccwb_common_title_bar_tv_title.setText("冷库备案");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Level 1 lists the children of the fixed SystemConfig.ORGCODE; once one is picked,
            // all three levels are cleared before the first is filled.
            case R.id.food_cold_storage_org1:
                pickOrg(SystemConfig.ORGCODE, food_cold_storage_org1, food_cold_storage_org2, food_cold_storage_org3);
                break;
            // Level 2 uses org1's tag as parent; a null tag, meaning no level 1 yet, stops in
            // pickOrg with a prompt.
            case R.id.food_cold_storage_org2:
                pickOrg((String) food_cold_storage_org1.getTag(), food_cold_storage_org2, food_cold_storage_org3);
                break;
            // Level 3 uses org2's tag and clears only itself.
            case R.id.food_cold_storage_org3:
                pickOrg((String) food_cold_storage_org2.getTag(), food_cold_storage_org3);
                break;
            // Locating runs only after ACCESS_FINE_LOCATION is granted; on denial the coordinate
            // stays empty, which blocks submitting.
            case R.id.food_cold_storage_location:
                checkpressmision(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        locate();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        Toast.makeText(getApplicationContext(), "未授予定位权限", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.food_cold_storage_commit_text:
                addData();
                break;
        }
    }

    /** 列出 parent 的下级机构，选中后填入 views[0] 并清空更下级 */
    private void pickOrg(String parent, final TextView... views) {
        // A tag is also null right after a new pick at a higher level, since that pick clears the
        // tags below it.
        if (parent == null) {
            Toast.makeText(getApplicationContext(), "请先选择上级机构", Toast.LENGTH_SHORT).show();
            return;
        }
        // GET with orgcode as a query parameter; the reply must be a bare JSON array of objects
        // with orgname and orgcode.
        RequestParams params = new RequestParams(SystemConfig.URL.GET_ORG_LIST_URL);
        params.addParameter("orgcode", parent);
        x.http().get(params, new Result() {
            @Override
            public void onSuccess(String s) {
                try {
                    final JSONArray orgs = new JSONArray(s);
                    if (orgs.length() == 0) {
                        Toast.makeText(getApplicationContext(), "暂无下级机构", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // getJSONObject or getString throws when an entry is not an object or lacks
                    // orgname, which skips the dialog and shows the failure toast.
                    String[] names = new String[orgs.length()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = orgs.getJSONObject(i).getString("orgname");
                    }
                    // The first item appears checked, but nothing is stored until an item is
                    // tapped; dismissing the dialog keeps the old selection.
                    new AlertDialog.Builder(mContext).setSingleChoiceItems(names, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clearing every passed view first keeps the levels consistent.
                            // Picking a new level 1 empties org2 and org3 and their tags, so their
                            // old codes are never posted under a new parent.
                            for (TextView v : views) {
                                v.setText("");
                                v.setTag(null);
                            }
                            // optString gives "" for a missing key instead of throwing, so the tag
                            // may be an empty but non-null code.
                            views[0].setText(orgs.optJSONObject(which).optString("orgname"));
                            views[0].setTag(orgs.optJSONObject(which).optString("orgcode"));
                            dialog.cancel();
                        }
                    }).show();
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "获取机构列表失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void locate() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Uses only cached fixes, GPS first and then network. No update is requested, so a device
        // without a recent fix gets the retry toast.
        Location l = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (l == null) {
            l = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (l == null) {
            Toast.makeText(getApplicationContext(), "未获取到位置，请打开定位后重试", Toast.LENGTH_SHORT).show();
        } else {
            // Longitude comes first, joined to latitude by a comma with no space, e.g.
            // "120.15,30.28".
            food_cold_storage_latlon.setText(l.getLongitude() + "," + l.getLatitude());
        }
    }

    private void addData() {
        // Checks run in the order shown and stop at the first empty field, so one prompt appears
        // at a time. type, capacity and lxr may be empty, and only level 1 of the organization is
        // required.
        String msg = food_cold_storage_code.getText().length() == 0 ? "请输入冷库编码"
                : food_cold_storage_name.getText().length() == 0 ? "请输入冷库名称"
                : food_cold_storage_bah.getText().length() == 0 ? "请输入备案号"
                : food_cold_storage_org1.getText().length() == 0 ? "请选择所属机构"
                : food_cold_storage_addr.getText().length() == 0 ? "请输入冷库地址"
                : food_cold_storage_com.getText().length() == 0 ? "请输入所属企业"
                : food_cold_storage_fzr.getText().length() == 0 ? "请输入负责人"
                : food_cold_storage_phone.getText().length() == 0 ? "请输入联系电话"
                : food_cold_storage_latlon.getText().length() == 0 ? "请定位冷库经纬度" : null;
        if (msg != null) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams(SystemConfig.URL.SaveColdStorage);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("code", food_cold_storage_code.getText().toString());
        params.addBodyParameter("lkname", food_cold_storage_name.getText().toString());
        params.addBodyParameter("recordno", food_cold_storage_bah.getText().toString());
        // Posts the deepest chosen level: org3's code if set, else org2's, else org1's. For
        // example, with levels 1 and 2 picked, org2's code is sent.
        TextView org = food_cold_storage_org3.getTag() != null ? food_cold_storage_org3
                : food_cold_storage_org2.getTag() != null ? food_cold_storage_org2 : food_cold_storage_org1;
        // org1's text being non-empty means pickOrg also set its tag, so getTag is non-null here.
        params.addBodyParameter("orgcode", org.getTag().toString());
        params.addBodyParameter("address", food_cold_storage_addr.getText().toString());
        params.addBodyParameter("type", food_cold_storage_type.getText().toString());
        params.addBodyParameter("capacity", food_cold_storage_cap.getText().toString());
        params.addBodyParameter("entname", food_cold_storage_com.getText().toString());
        params.addBodyParameter("fzr", food_cold_storage_fzr.getText().toString());
        params.addBodyParameter("lxr", food_cold_storage_lxr.getText().toString());
        params.addBodyParameter("phone", food_cold_storage_phone.getText().toString());
        params.addBodyParameter("latlon", food_cold_storage_latlon.getText().toString());
        x.http().post(params, new Result() {
            @Override
            public void onSuccess(String s) {
                BaseEntity bean = JSONHelper.getObject(s, BaseEntity.class);
                if (bean.isTerminalExistFlag()) {
                    Toast.makeText(mContext, "备案成功!", Toast.LENGTH_LONG).show();
                    // Finishing on success prevents a second submit from this form; on failure the
                    // fields stay filled for correction.
                    finish();
                } else {
                    Toast.makeText(mContext, bean.getErrMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}

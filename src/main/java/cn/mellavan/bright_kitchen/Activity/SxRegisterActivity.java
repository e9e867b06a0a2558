/*
 * Registration screen: the user fills in account, password twice, name and phone, then picks a
 * region from a list of organizations fetched when the screen opens. Tapping the region field
 * toggles a floating list. Picking an entry fills the region text, stores its code in areaCode and
 * hides the list. Tapping submit runs toRegister, which checks the fields in a fixed order. Only
 * when every check passes does it post them, with areaCode, to the registration URL. The region
 * text and areaCode are written together, and only in the list's pick handler.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.entity.BaseEntity;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.common.entity.OrgEntity;
import cn.mellavan.cybiz.app.ui.adapter.OrgAdapter;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SxRegisterActivity extends CustomActivity {
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;//标题
    @BindView(R.id.ed_register_account)
    EditText account;//账号
    @BindView(R.id.ed_register_psd)
    EditText psd;//密码
    @BindView(R.id.ed_register_repsd)
    EditText repsd;//重复
    @BindView(R.id.ed_register_name)
    EditText name;//姓名
    @BindView(R.id.ed_register_phone)
    EditText phone;//电话
    @BindView(R.id.ed_register_area)
    TextView area;//地区
    @BindView(R.id.regist_btn_next)
    MaterialRippleLayout register;//提交注册信息
    /**
     * Floating region panel; the region field toggles it and a pick hides it.
     */
    @BindView(R.id.filter_floating_layout)
    RelativeLayout filter;



    /**
     * Holds this activity so the anonymous click and HTTP callbacks can pass it as a Toast
     * context, where this would mean the callback.
     */
    private SxRegisterActivity mContext;
    /**
     * Code of the picked organization, sent as regaddrdl; it stays null until a pick is made.
     */
    private String areaCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_sx);
        ButterKnife.bind(this);
        mContext = this;
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_regist_numb));
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown is true only when the panel and all its ancestors are visible, so a
                // shown panel is hidden and any other state makes it visible.
                filter.setVisibility(filter.isShown() ? View.GONE : View.VISIBLE);
            }
        });
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toRegister();
            }
        });
        // The region list is loaded once per creation, before the user can open the panel.
        getAreas();
    }

    /** 地区浮层：GET_ORG_LIST_URL 的一级机构，点选填入地区并关闭浮层 */
    private void getAreas() {
        RecyclerView list = filter.findViewById(R.id.area_filter_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        OrgAdapter adapter = new OrgAdapter(this);
        // Name and code are set together, so a later pick replaces both and they never come from
        // different organizations.
        adapter.setListener(org -> {
            area.setText(org.getOrgname());
            areaCode = org.getOrgcode();
            filter.setVisibility(View.GONE);
        });
        list.setAdapter(adapter);
        RequestParams params = new RequestParams(SystemConfig.URL.GET_ORG_LIST_URL);
        params.addBodyParameter("orgcode", SystemConfig.ORGCODE);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // The response body must be a JSON array of organizations; the TypeToken carries
                // the List<OrgEntity> element type, which a plain class literal cannot.
                adapter.setData(new Gson().fromJson(json, new TypeToken<List<OrgEntity>>() {
                }.getType()));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the adapter never gets data, so no region can be picked on this
                // screen.
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void toRegister() {
        // Checks run top to bottom and stop at the first failure, so only one message shows. For
        // example, with the account filled and passwords "abc" and "abd", the mismatch message
        // appears and name, phone and region are not checked. TextUtils.isEmpty treats only null
        // or zero length as empty, so a field of spaces passes.
        if (TextUtils.isEmpty(account.getText()))
            Toast.makeText(mContext, "账号不能为空", Toast.LENGTH_SHORT).show();
        else if(TextUtils.isEmpty(psd.getText()))
            Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
        else if(TextUtils.isEmpty(repsd.getText()))
            Toast.makeText(mContext, "重复密码不能为空", Toast.LENGTH_SHORT).show();
        else if(!psd.getText().toString().equals(repsd.getText().toString()))
            Toast.makeText(mContext, "两次输入密码不相同", Toast.LENGTH_SHORT).show();
        else if(TextUtils.isEmpty(name.getText()))
            Toast.makeText(mContext, "姓名不能为空", Toast.LENGTH_SHORT).show();
        else if(TextUtils.isEmpty(phone.getText()))
            Toast.makeText(mContext, "电话号码不能为空", Toast.LENGTH_SHORT).show();
        else if(TextUtils.isEmpty(area.getText()))
            Toast.makeText(mContext, "请选择地区", Toast.LENGTH_SHORT).show();
        else {
            String url = SystemConfig.URL.YN_REGIST_URL;
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("account", account.getText().toString());
            params.addBodyParameter("password", psd.getText().toString());
            params.addBodyParameter("username", name.getText().toString());
            params.addBodyParameter("phone", phone.getText().toString());
            // Sends the code stored by the pick handler, not the region name shown on screen.
            params.addBodyParameter("regaddrdl", areaCode);

            LogUtil.e("url", url);
            LogUtil.e("param", params.toString());
            // The request runs asynchronously. Success shows the server's message and closes the
            // screen once registered; an error only logs and toasts.
            x.http().post(params,new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String json) {
                    LogUtil.e("json", json);
                    // Registration is judged by isTerminalExistFlag; when it is false the screen
                    // stays open with the fields as typed.
                    BaseEntity entity = JSONHelper.getObject(json, BaseEntity.class);
                    Toast.makeText(mContext, entity.getErrMessage(), Toast.LENGTH_SHORT).show();
                    if (entity.isTerminalExistFlag()) {
                        finish();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    // The application context is used, so the toast does not depend on this
                    // activity still running.
                    Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }
}

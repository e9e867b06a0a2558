/*
 * Shows a scrollable list of enterprises fetched from a server and opens a self-check screen for
 * the tapped one. On create it binds views, styles the status bar and reads the stored org code,
 * org level and token from "userinfo" preferences through Encoder.decode. It then builds the
 * adapter over the shared `list` and sends one request with the default filters. A successful
 * response adds rows to `list` and refreshes the adapter. Tapping a row copies its fields into an
 * ObjectBean and, through toActivity, starts one of three activities chosen by the row's
 * enterprise type.
 */
package com.gallerix.y_15_self_check;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.gallerix.y_15_self_check.bean.BaseParam;
import com.gallerix.y_15_self_check.bean.DalyCheckListBean;
import com.gallerix.y_15_self_check.bean.Enterinfo;
import com.gallerix.y_15_self_check.bean.ObjectBean;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.common.util.Encoder;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelfCheckListActivity extends Activity {


    @BindView(R.id.ccwb_common_titleBar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;

    @BindView(R.id.record_rbtn)
    RadioGroup recordRg;
    @BindView(R.id.record_liutong_rbtn)
    RadioButton recordLiutongRbtn;
    @BindView(R.id.record_shengchan_rbtn)
    RadioButton recordShengchanRbtn;
    @BindView(R.id.record_canyin_rbtn)
    RadioButton recordCanyinRbtn;
    @BindView(R.id.record_nongchanpin_rbtn)
    RadioButton recordNongchanpinRbtn;


    /**
     * Filled once in onCreate; each is the decoded stored string, and a missing preference key
     * gives Encoder.decode an empty string.
     */
    String orgCode;
    String orgLevel;
    String token;
    /**
     * Renders `list` directly, so the response handler changes that same list and then calls
     * notifyDataSetChanged instead of handing the adapter new data.
     */
    private CommonAdapter<DalyCheckListBean.ListObjectBean> mAdapter;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    List<DalyCheckListBean.ListObjectBean> list = new ArrayList<>();
    /**
     * The default filters for the first request: phone "1", with an empty enterprise name and
     * registration number.
     */
    private String mRegno = "";
    private String mEntname = "";
    private String mPhone = "1";
    private int page = 1;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_checklist);


        // Must run before the bound fields are touched, since the title setText and initRecycler
        // below dereference them.
        ButterKnife.bind(this);
        // On API 23 and later this asks for dark status-bar icons so they stay visible on the
        // white bar colored on the next line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // All three values go through the same decode call; only the preference key differs.
        orgCode = Encoder.decode("ENCODER_KEY_PLACEHOLDER", getSharedPreferences("userinfo",
                MODE_APPEND).getString("orgcode", ""));
        orgLevel = Encoder.decode("ENCODER_KEY_PLACEHOLDER", getSharedPreferences("userinfo",
                MODE_APPEND).getString("orglevel", ""));
        token = Encoder.decode("ENCODER_KEY_PLACEHOLDER", getSharedPreferences("userinfo",
                MODE_APPEND).getString("token", ""));

        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_self_check));
        // initRecycler must run before the request so mAdapter already exists when the success
        // callback calls notifyDataSetChanged.
        initRecycler();
        // Passing true as loadmore makes the success handler append to `list` without clearing it
        // first.
        getEnterInfoByPhoneOrName(true, mPhone, mEntname, mRegno);
        // The spinner stays on until the response, or its failure, calls setPullLoadMoreCompleted.
        pullLoadMoreRecyclerView.setRefreshing(true);

    }

    private void initRecycler() {
        // The adapter's per-row bind: each row shows labelled company name, registration number
        // and address, followed by the unlabelled fzr value.
        mAdapter = new CommonAdapter<DalyCheckListBean.ListObjectBean>(SelfCheckListActivity.this, R.layout.item_recordlist2, list) {
            @Override
            protected void convert(ViewHolder holder, final DalyCheckListBean.ListObjectBean row, int position) {
                holder.setText(R.id.item_recordlist_qymc_tv, "公司名称：" + row.getEntname());
                holder.setText(R.id.item_recordlist_zch_tv, "注册号：" + row.getRegno());

                holder.setText(R.id.item_recordlist_dz_tv, "地址：" + row.getAddr());

                holder.setText(R.id.item_recordlist_fzr_tv, row.getFzr());

                // A new listener is set on every bind and captures that bind's row, so a recycled
                // item view always opens the row it currently shows.
                holder.setOnClickListener(R.id.item_recordlist_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("ddsfec", "onClick: on");
                        // The row is copied into an Enterinfo and then into an ObjectBean, whose
                        // licno receives the registration number; the row id travels separately as
                        // fsuserid.
                        Enterinfo enterinfo = new Enterinfo();
                        enterinfo.setAddress(row.getAddr());
                        enterinfo.setAuditdate(row.getAuditdate());
                        enterinfo.setEntname(row.getEntname());
                        enterinfo.setId(row.getId());
                        enterinfo.setEnttype(row.getEnttype());
                        enterinfo.setPhone(row.getPhone());
                        enterinfo.setRegno(row.getRegno());
                        enterinfo.setLinkman(row.getLinkman());
                        enterinfo.setLinktel(row.getLinktel());
                        enterinfo.setFzr(row.getFzr());

                        ObjectBean bean = new ObjectBean();
                        bean.setAddress(enterinfo.getAddress());
                        bean.setEntname(enterinfo.getEntname());
                        bean.setLicno(enterinfo.getRegno());
                        bean.setPhone(enterinfo.getPhone());
                        bean.setId(enterinfo.getId());
                        bean.setEnttype(enterinfo.getEnttype());
                        bean.setFzr(enterinfo.getFzr());
                        // The fixed "zicha" value is sent as the "tiaojian" extra to whichever
                        // screen toActivity picks.
                        toActivity(enterinfo.getEnttype(), bean, "zicha", enterinfo.getId());
                    }
                });
            }
        };
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setAdapter(mAdapter);
        // Neither gesture sends a request; both only end the pull indicator.
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onLoadMore() {
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();

            }
        });
    }

    /**
     * Starts from BaseParam.build() and adds the three filters plus a fixed enttype "1" and orgid
     * "99999". The loadmore flag decides in success whether existing rows are kept.
     */
    private void getEnterInfoByPhoneOrName(final boolean loadmore, String phone, String entername, String regno) {
        HashMap<String, String> params = BaseParam.build();
        params.put("phone", phone);
        params.put("entname", entername);
        params.put("enttype", "1");
        params.put("regno", regno);
        params.put("orgid", "99999");
        OKHttp3Task.newInstance(params, getMainLooper()).test()
                .responseBean("http://selfcheck.example/entapi/api/v1/entreview/getEtnerListByParams.do",
                        new IBeanCallBack<DalyCheckListBean>() {
                    @Override
                    public void fail(String result) {
                        // Stops the spinner started in onCreate before the toast, so a failed
                        // request does not leave it spinning.
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        Toast.makeText(SelfCheckListActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void success(String result, final DalyCheckListBean recordListBean) {
                        // Example: with 10 rows shown and 5 returned, loadmore true leaves 15 rows
                        // and false leaves 5.
                        if (!loadmore) {
                            list.clear();
                        }

                        list.addAll(recordListBean.getListObject());


                        mAdapter.notifyDataSetChanged();

                        // Ends the refresh state set in onCreate once the new rows are in place.
                        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                    }
                });
    }

    /**
     * Only type "1", "2" or "3" starts an activity; any other string does nothing. Each branch
     * puts the same three extras: the bean, the row id as fsuserid, and the condition string.
     */
    private void toActivity(String type, ObjectBean bean, String tiaojian, int fsuserid) {
        if (type.equals("1")) {
            Intent intent = new Intent(SelfCheckListActivity.this, ProduceCompnySelfCheckActivity.class);
            intent.putExtra("objectbean", bean);
            intent.putExtra("fsuserid", fsuserid);
            intent.putExtra("tiaojian", tiaojian);
            startActivity(intent);
        } else if (type.equals("2")) {
            Intent intent = new Intent(SelfCheckListActivity.this, FoodSaleComSelfCheckActivty.class);
            intent.putExtra("objectbean", bean);
            intent.putExtra("fsuserid", fsuserid);
            intent.putExtra("tiaojian", tiaojian);
            startActivity(intent);
        } else if (type.equals("3")) {
            Intent intent = new Intent(SelfCheckListActivity.this, CanyinServiceComSCActivty.class);
            intent.putExtra("objectbean", bean);
            intent.putExtra("fsuserid", fsuserid);
            intent.putExtra("tiaojian", tiaojian);
            startActivity(intent);
        }

    }
}

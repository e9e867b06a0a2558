/*
 * Lists the self-check records already submitted for one svrcode, showing each record's memo and
 * creation time. requestData sends userkey and svrcode, refills the shared list in place and shows
 * the no-data frame when the list is empty. The right title button opens CompanySelfAddActivity
 * for a result, passing svrcode and the page title as tz. A returned result code of 5 triggers a
 * refetch.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.bright_kitchen.bean.CompanySelfPostBean;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 企业自查记录：列出一项（svrcode）已提交的记录，"新增"打开 CompanySelfAddActivity，返回 5 时刷新
 */
public class CompanySelfPostListActivity extends CustomActivity implements View.OnClickListener {
    private String svrcode;
    private String content;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced. notifyDataSetChanged then redraws the rows.
     */
    private final List<CompanySelfPostBean.DataBean> list = new ArrayList<>();
    private CommonAdapter<CompanySelfPostBean.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_self_post_list);
        // This extra is used both as the page title and as the tz extra for the add screen.
        content = getIntent().getStringExtra("content");
        svrcode = getIntent().getStringExtra("svrcode");
        ((TextView) findViewById(R.id.ccwb_common_title_bar_tv_title)).setText(content);
        ((TextView) findViewById(R.id.food_common_title_bar_right_tv)).setText(R.string.selfcheck_add);
        findViewById(R.id.ccwb_common_title_bar_layout_left).setOnClickListener(this);
        findViewById(R.id.common_title_bar_layout_right).setOnClickListener(this);
        adapter = new CommonAdapter<CompanySelfPostBean.DataBean>(this, R.layout.item_company_self_post, list) {
            @Override
            protected void convert(ViewHolder holder, CompanySelfPostBean.DataBean bean, int position) {
                holder.setText(R.id.item_company_self_post_memo, bean.getMemo());
                holder.setText(R.id.item_company_self_post_time, bean.getCreatetime());
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The first fetch starts only after the adapter is attached, so its result has somewhere
        // to go.
        requestData();
    }

    private void requestData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("svrcode", svrcode);
        OKHttp3Task.newInstance(params, getMainLooper()).test()
                .responseBean(SystemConfig.URL.CY_COMPANY_SELF_LIST, new IBeanCallBack<CompanySelfPostBean>() {
                    @Override
                    public void success(String result, CompanySelfPostBean bean) {
                        // Clearing first makes each fetch replace the old rows instead of
                        // appending to them. Null data leaves the list empty, which shows the
                        // no-data frame.
                        list.clear();
                        if (bean.getData() != null) {
                            list.addAll(bean.getData());
                        }
                        adapter.notifyDataSetChanged();
                        findViewById(R.id.nodata_frame).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void fail(String result) {
                        // On failure the list and the no-data frame keep their previous state.
                        Toast.makeText(CompanySelfPostListActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the back layout and the right layout use this listener, so any other id here means
        // back.
        if (view.getId() == R.id.common_title_bar_layout_right) {
            Intent intent = new Intent(this, CompanySelfAddActivity.class);
            intent.putExtra("svrcode", svrcode);
            intent.putExtra("tz", content);
            // Request code 5 is sent, but onActivityResult tests only the result code.
            startActivityForResult(intent, 5);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code of 5 refetches the list, whatever the request code was; other results
        // leave the list as it is.
        if (resultCode == 5) {
            requestData();
        }
    }
}

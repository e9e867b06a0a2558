/*
 * Lets the user pick one exam participant from a list fetched from the server and hands that pick
 * back to the calling screen. onCreate binds the views, styles the title bar, wires the list
 * adapter and then starts the request. The adapter's click callback fills the name, idcard and
 * type fields, and the confirm button reads them to build the result. The list behind the adapter
 * is filled only from the network callback, so the adapter must exist before the request is made.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.adapter.TestPeopleAdapter;
import cn.mellavan.bright_kitchen.bean.TestPeopleBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestPeoplectivity extends AppCompatActivity {
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.test_people_rv)
    RecyclerView testPeopleRv;
    @BindView(R.id.common_layout_failure)
    FrameLayout commonLayoutFailure;
    /**
     * Handed to the adapter; it starts empty and is appended to once the response arrives.
     */
    private List<TestPeopleBean.DataListBean> dataListBeans = new ArrayList<>();
    private TestPeopleAdapter testPeopleAdapter;
    /**
     * Hold the row tapped most recently; each tap overwrites all three, and name stays null until
     * the first tap, which the confirm check relies on.
     */
    private String name, type, idcard;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_peoplectivity);
        ButterKnife.bind(this);
        initToolBar();
        // Must run before initOKHttp, because the success callback calls notifyDataSetChanged on
        // the adapter created here.
        initAdapter();
        initOKHttp();
    }

    private void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();
        ccwbCommonTitleBarTvTitle.setText("选择人员");
        toolbarRightBtn.setVisibility(View.VISIBLE);
        toolbarRightBtn.setText("确定");

    }

    private void initAdapter() {
        testPeopleRv.setLayoutManager(new LinearLayoutManager(this));
        testPeopleAdapter = new TestPeopleAdapter(this, dataListBeans);
        testPeopleRv.setAdapter(testPeopleAdapter);
        testPeopleAdapter.setTestPeopleOnListener(new TestPeopleAdapter.TestPeopleOnListener() {
            @Override
            public void OnClick(int position) {
                // position indexes dataListBeans directly, so it has to match the adapter's row
                // order over the same list.
                name = dataListBeans.get(position).getName();
                idcard = dataListBeans.get(position).getIdcard();
                type = dataListBeans.get(position).getJobtype();
            }
        });
    }

    private void initOKHttp() {
        // Shows a loading dialog; both callback paths hide it again, so it closes whichever way
        // the request ends.
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // The name and job number filters are sent as empty strings.
        params.put("reeName", "");
        params.put("jobno", "");
        OKHttp3Task.newInstance(params, getMainLooper())
                .test().responseBean(SystemConfig.URL.Test_PEOPLE, new IBeanCallBack<TestPeopleBean>() {
            @Override
            public void success(String result, TestPeopleBean testPeopleBean) {
                // When the flag is false, nothing on screen changes apart from the dialog closing.
                if (testPeopleBean.isTerminalExistFlag()) {
                    List<TestPeopleBean.DataListBean> dataList = testPeopleBean.getDataList();
                    // A null or empty list swaps the RecyclerView for the failure layout instead
                    // of showing an empty list.
                    if (dataList != null && dataList.size() > 0) {
                        dataListBeans.addAll(testPeopleBean.getDataList());
                        testPeopleAdapter.notifyDataSetChanged();
                    } else {
                        testPeopleRv.setVisibility(View.GONE);
                        commonLayoutFailure.setVisibility(View.VISIBLE);
                    }
                }
                LoadingUtils.hideDialog();
            }

            @Override
            public void fail(String result) {
                LoadingUtils.hideDialog();
            }
        });
    }

    @OnClick({R.id.ccwb_common_title_bar_layout_left, R.id.toolbar_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left://返回
                finish();
                break;
            case R.id.toolbar_right_btn://确定
                // isEmpty is true both for null (no row tapped yet) and for a blank name, so
                // either case blocks the confirm and shows the toast.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请先选择考试人员", Toast.LENGTH_SHORT).show();
                } else {
                    // Reuses the launching intent, so the returned data carries its original
                    // extras plus the three new ones; the caller receives result code 100.
                    Intent intent = getIntent();
                    intent.putExtra("name", name);
                    intent.putExtra("type", type);
                    intent.putExtra("idcard", idcard);
                    setResult(100, intent);
                    finish();
                }
                break;
        }
    }

}

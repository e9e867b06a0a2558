/*
 * Requests the rating dimensions for the stored user key. Once they arrive, it shows one
 * CompanySelfQYPDFragment per dimension in a ViewPager whose tabs carry each dimension's name. The
 * pager gets its adapter only in the success callback. On failure a toast is shown and the pager
 * stays empty.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.bright_kitchen.bean.excel.ZDBGBean;
import cn.mellavan.bright_kitchen.fragment.CompanySelfQYPDFragment;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.HashMap;
import java.util.List;

/**
 * 食安放心指数：本企业每个评定维度一页（CompanySelfQYPDFragment）
 */
public class CompanySelfRankNewActivity extends CustomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_self_rank);
        ((TextView) findViewById(R.id.ccwb_common_title_bar_tv_title)).setText("食安放心指数");
        findViewById(R.id.ccwb_common_title_bar_layout_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        OKHttp3Task.newInstance(params, getMainLooper()).test()
                .responseBean(SystemConfig.URL.CY_COMPANY_SELF_RANK, new IBeanCallBack<ZDBGBean>() {
                    @Override
                    public void success(String result, ZDBGBean bean) {
                        // The adapter is built only here, so the pager and tabs are set up only
                        // after a successful response.
                        showDimensions(bean.getData());
                    }

                    @Override
                    public void fail(String result) {
                        Toast.makeText(CompanySelfRankNewActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * getCount returns 0 for null data, so the pager never calls getItem or getPageTitle when
     * there is no data.
     */
    private void showDimensions(final List<ZDBGBean.DataBean> data) {
        ViewPager viewPager = findViewById(R.id.company_self_rank_vp);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager asks only for positions below getCount, so this index is always inside
                // data.
                return new CompanySelfQYPDFragment(data.get(position));
            }

            @Override
            public int getCount() {
                return data == null ? 0 : data.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return data.get(position).getName();
            }
        });
        ((TabLayout) findViewById(R.id.company_self_rank_tab)).setupWithViewPager(viewPager);
    }
}

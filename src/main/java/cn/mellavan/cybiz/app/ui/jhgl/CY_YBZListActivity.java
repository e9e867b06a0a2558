package cn.mellavan.cybiz.app.ui.jhgl;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.cybiz.app.common.entity.CY_YBZListEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_YBZListAdapter;
import cn.mellavan.scbiz.app.ui.R;

/**
 * 进货管理的商品备案列表：标题取 title，按 accounttype 列出备案商品；点行修改，长按删除
 */
public class CY_YBZListActivity extends CustomActivity {

    private List<CY_YBZListEntity.ListObjectBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_list_activity);
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String accounttype = getIntent().getStringExtra("accounttype");
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.goods_list_rv);
        final View failure = findViewById(R.id.common_layout_failure);
        final CY_YBZListAdapter adapter = new CY_YBZListAdapter(this, this, list, accounttype);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("accounttype", accounttype);
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.CY_YBZ_LIST, new IBeanCallBack<CY_YBZListEntity>() {
            @Override
            public void success(String result, CY_YBZListEntity entity) {
                LoadingUtils.hideDialog();
                if (!entity.isTerminalExistFlag()) {
                    Toast.makeText(CY_YBZListActivity.this, entity.getErrMessage(), Toast.LENGTH_SHORT).show();
                } else if (entity.getListObject() != null) {
                    list.addAll(entity.getListObject());
                    adapter.notifyDataSetChanged();
                }
                // 无数据时以失败页代替空列表
                recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                failure.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void fail(String result) {
                LoadingUtils.hideDialog();
                recyclerView.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
            }
        });
    }
}

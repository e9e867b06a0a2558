package cn.mellavan.cybiz.app.ui.kc;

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
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHKCListEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_YBZXHKCListAdapter;
import cn.mellavan.scbiz.app.ui.R;

/**
 * 库存管理：列出库存商品，库存量为入库减出库
 */
public class CY_YBZXHKCListActivity extends CustomActivity {

    private List<CY_YBZXHKCListEntity.ListObjectBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_list_activity);
        ((TextView) findViewById(R.id.title_text)).setText(getTitle());
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.goods_list_rv);
        final View failure = findViewById(R.id.common_layout_failure);
        final CY_YBZXHKCListAdapter adapter = new CY_YBZXHKCListAdapter(this, this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.CY_YBZXHKC_LIST, new IBeanCallBack<CY_YBZXHKCListEntity>() {
            @Override
            public void success(String result, CY_YBZXHKCListEntity entity) {
                LoadingUtils.hideDialog();
                if (!entity.isTerminalExistFlag()) {
                    Toast.makeText(CY_YBZXHKCListActivity.this, entity.getErrMessage(), Toast.LENGTH_SHORT).show();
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

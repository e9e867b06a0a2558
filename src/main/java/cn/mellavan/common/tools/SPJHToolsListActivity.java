/*
 * Product picker. onCreate builds the page, posts the stored userkey to CY_YBZXHKC_LIST and fills
 * the list shared with the adapter from the reply. Tapping a row packs four of its fields into a
 * 14-slot String array and broadcasts it with action "cn.mellavan.scbiz.common" under the extra
 * "result". The picker then finishes, so the caller receives the choice through a broadcast
 * receiver rather than an activity result.
 */
package cn.mellavan.common.tools;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.RecyclerItemClickImp;
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHKCListEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_YBZXHKCToolsListAdapter;
import cn.mellavan.scbiz.app.ui.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 选商品：列出库存，点中的商品以广播 cn.mellavan.scbiz.common 的 String[] result 交回
 * （[1] 商品名称，[4] 条形码，[12] 商品大类，[13] 商品小类）并关闭
 */
public class SPJHToolsListActivity extends CustomActivity implements RecyclerItemClickImp {

    /**
     * Owned here and shared with the adapter. Rows are only appended, so a tapped position indexes
     * the same row the adapter drew.
     */
    private List<CY_YBZXHKCListEntity.ListObjectBean> list = new ArrayList<>();
    private CY_YBZXHKCToolsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spjh_tools_list);
        ((TextView) findViewById(R.id.title_text)).setText(getTitle());
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.spjh_tools_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CY_YBZXHKCToolsListAdapter(this, this, list, this);
        recyclerView.setAdapter(adapter);

        RequestParams params = new RequestParams(SystemConfig.URL.CY_YBZXHKC_LIST);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        // Result supplies the error toast, so only onSuccess is written here.
        x.http().post(params, new Result() {
            @Override
            public void onSuccess(String s) {
                CY_YBZXHKCListEntity entity = JSONHelper.getObject(s, CY_YBZXHKCListEntity.class);
                if (!entity.isTerminalExistFlag()) {
                    Toast.makeText(getApplicationContext(), entity.getErrMessage(), Toast.LENGTH_SHORT).show();
                } else if (entity.getListObject() != null) {
                    list.addAll(entity.getListObject());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void RecyclerItemOnClick(int position) {
        CY_YBZXHKCListEntity.ListObjectBean row = list.get(position);
        // The unset slots stay null; receivers read the fields by index.
        String[] result = new String[14];
        result[1] = row.getMdsename();
        result[4] = row.getBarcode();
        result[12] = row.getProducttype();
        result[13] = row.getProductname();
        // Finishing right after the broadcast returns the user to the page that opened the picker.
        sendBroadcast(new Intent("cn.mellavan.scbiz.common").putExtra("result", result));
        finish();
    }
}

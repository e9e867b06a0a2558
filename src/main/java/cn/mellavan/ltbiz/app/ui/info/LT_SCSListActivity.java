/*
 * The adapter binds each row's name and a click handler, and the LT_SCS_LIST request fills the
 * shared list. A tap returns that name in the "name" extra with result code 101, then closes the
 * screen. A caller checking for RESULT_OK never sees the pick. No loading dialog is shown while
 * the list loads.
 */
package cn.mellavan.ltbiz.app.ui.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.mellavan.common.base.CustomListActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.ltbiz.app.common.entity.LT_SCSListEntity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

/**
 * 来源企业（生产商）：列出当前用户的来源企业，点中的以 setResult(101) 的 name 交回并关闭
 */
public class LT_SCSListActivity extends CustomListActivity {

    /**
     * Shared with the adapter; rows are appended in place.
     */
    private List<LT_SCSListEntity.ListObjectBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // convert runs each time a row is bound, so the listener always captures the bean for that
        // position, even on a recycled holder.
        final CommonAdapter<LT_SCSListEntity.ListObjectBean> adapter = new CommonAdapter<LT_SCSListEntity.ListObjectBean>(this, R.layout.food_lt_scs_list_item, list) {
            @Override
            protected void convert(ViewHolder holder, final LT_SCSListEntity.ListObjectBean bean, int position) {
                holder.setText(R.id.food_sc_scs_list_tv_title, bean.getName());
                holder.setOnClickListener(R.id.food_sc_scs_list_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null name is returned as a null extra.
                        setResult(101, new Intent().putExtra("name", bean.getName()));
                        finish();
                    }
                });
            }
        };
        initList(getTitle(), adapter);

        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.LT_SCS_LIST, new IBeanCallBack<LT_SCSListEntity>() {
            @Override
            public void success(String result, LT_SCSListEntity entity) {
                // A false flag toasts the error text and adds nothing.
                if (!entity.isTerminalExistFlag()) {
                    Toast.makeText(LT_SCSListActivity.this, entity.getErrMessage(), Toast.LENGTH_SHORT).show();
                } else if (entity.getListObject() != null) {
                    list.addAll(entity.getListObject());
                    adapter.notifyDataSetChanged();
                }
                // Runs on every success path, so an error reply or a null listObject leaves the
                // empty view when the list is empty.
                showList(list.isEmpty());
            }

            @Override
            public void fail(String result) {
                // Failure shows the empty view with no message.
                showList(true);
            }
        });
    }
}

/*
 * Lists stock items. onCreate hands an adapter over the shared list to initList with the activity
 * title, then posts only userkey to CY_YBZXHKC_LIST. The callback appends the returned rows to
 * that same list, notifies the adapter and lets showList choose the list or the empty view.
 */
package cn.mellavan.cybiz.app.ui.kc;

import android.os.Bundle;
import android.widget.Toast;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.mellavan.common.base.CustomListActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHKCListEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_YBZXHKCListAdapter;

/**
 * 库存管理：列出库存商品，库存量为入库减出库
 */
public class CY_YBZXHKCListActivity extends CustomListActivity {

    /**
     * Shared with the adapter; rows are appended in place.
     */
    private List<CY_YBZXHKCListEntity.ListObjectBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CY_YBZXHKCListAdapter adapter = new CY_YBZXHKCListAdapter(this, this, list);
        initList(getTitle(), adapter);

        // The loading dialog opened here is closed by both callbacks.
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.CY_YBZXHKC_LIST, new IBeanCallBack<CY_YBZXHKCListEntity>() {
            @Override
            public void success(String result, CY_YBZXHKCListEntity entity) {
                LoadingUtils.hideDialog();
                // A false flag toasts the error text and adds nothing.
                if (!entity.isTerminalExistFlag()) {
                    Toast.makeText(CY_YBZXHKCListActivity.this, entity.getErrMessage(), Toast.LENGTH_SHORT).show();
                } else if (entity.getListObject() != null) {
                    list.addAll(entity.getListObject());
                    adapter.notifyDataSetChanged();
                }
                // Reached on every success path, so an error or a null listObject with an empty
                // list shows the empty view.
                showList(list.isEmpty());
            }

            @Override
            public void fail(String result) {
                LoadingUtils.hideDialog();
                // Failure always shows the empty view, with no message.
                showList(true);
            }
        });
    }
}

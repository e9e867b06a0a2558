/*
 * Lists goods records for one account type. onCreate builds an adapter over the shared list and
 * passes it to initList with the title extra. It then posts userkey and accounttype to
 * CY_YBZ_LIST. The callback fills that same list, notifies the adapter and lets showList pick the
 * list or the empty view.
 */
package cn.mellavan.cybiz.app.ui.jhgl;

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
import cn.mellavan.cybiz.app.common.entity.CY_YBZListEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_YBZListAdapter;

/**
 * 进货管理的商品备案列表：标题取 title，按 accounttype 列出备案商品；点行修改，长按删除
 */
public class CY_YBZListActivity extends CustomListActivity {

    /**
     * Shared with the adapter, so rows are appended in place rather than swapped for a new list.
     */
    private List<CY_YBZListEntity.ListObjectBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same accounttype goes to the adapter and to the request; a missing extra gives null
        // to both.
        String accounttype = getIntent().getStringExtra("accounttype");
        final CY_YBZListAdapter adapter = new CY_YBZListAdapter(this, this, list, accounttype);
        initList(getIntent().getStringExtra("title"), adapter);

        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("accounttype", accounttype);
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.CY_YBZ_LIST, new IBeanCallBack<CY_YBZListEntity>() {
            @Override
            public void success(String result, CY_YBZListEntity entity) {
                LoadingUtils.hideDialog();
                // When the flag is false the server's error text is toasted and nothing is added.
                if (!entity.isTerminalExistFlag()) {
                    Toast.makeText(CY_YBZListActivity.this, entity.getErrMessage(), Toast.LENGTH_SHORT).show();
                } else if (entity.getListObject() != null) {
                    list.addAll(entity.getListObject());
                    adapter.notifyDataSetChanged();
                }
                // Runs on every success path, so an error reply or a null listObject still ends on
                // the empty view when the list is empty.
                showList(list.isEmpty());
            }

            @Override
            public void fail(String result) {
                LoadingUtils.hideDialog();
                // A failed request shows the empty view without any message.
                showList(true);
            }
        });
    }
}

/*
 * Lists sales slips. onCreate hands an adapter over the shared list to initList with the activity
 * title, then posts userkey to CY_YBZXH_LIST. Rows come from getRows rather than getListObject and
 * are appended to the same list before showList picks the list or the empty view.
 */
package cn.mellavan.cybiz.app.ui.xhgl;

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
import cn.mellavan.cybiz.app.common.entity.CY_YBZXHListEntity;
import cn.mellavan.cybiz.app.ui.adapter.CY_YBZXHListAdapter;

/**
 * 销货列表：列出销货单；点行看详情，长按删除
 */
public class CY_YBZXHListActivity extends CustomListActivity {

    /**
     * Shared with the adapter; rows are appended in place.
     */
    private List<CY_YBZXHListEntity.RowsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CY_YBZXHListAdapter adapter = new CY_YBZXHListAdapter(this, this, list, null);
        initList(getTitle(), adapter);

        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.CY_YBZXH_LIST, new IBeanCallBack<CY_YBZXHListEntity>() {
            @Override
            public void success(String result, CY_YBZXHListEntity entity) {
                LoadingUtils.hideDialog();
                // A false flag toasts the error text and adds nothing.
                if (!entity.isTerminalExistFlag()) {
                    Toast.makeText(CY_YBZXHListActivity.this, entity.getErrMessage(), Toast.LENGTH_SHORT).show();
                } else if (entity.getRows() != null) {
                    list.addAll(entity.getRows());
                    adapter.notifyDataSetChanged();
                }
                // Runs on every success path, so an error reply or null rows still ends on the
                // empty view when the list is empty.
                showList(list.isEmpty());
            }

            @Override
            public void fail(String result) {
                LoadingUtils.hideDialog();
                // Failure shows the empty view with no message.
                showList(true);
            }
        });
    }
}

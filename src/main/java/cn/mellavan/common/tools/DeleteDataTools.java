/*
 * Deletes a list record after the user confirms. doDelete and doDeleteGet each build request
 * params from the stored userkey plus the record key (id or billno) and hand them to confirm().
 * confirm() sends nothing until the positive button is pressed. It then issues a POST or GET and
 * parses the reply as BaseEntity. When terminalExistFlag is true, it calls the caller's
 * RecyclerItemDelImp with the position it was given.
 */
package cn.mellavan.common.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.entity.BaseEntity;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.RecyclerItemDelImp;

/**
 * 列表记录删除：确认后请求接口，成功时回调 RecyclerItemOnDel(position)
 */
public class DeleteDataTools {

    /**
     * Used for the dialog, the toasts and reading userkey.
     */
    private Activity activity;

    public DeleteDataTools(Activity activity) {
        this.activity = activity;
    }

    /** POST userkey + id */
    public void doDelete(String id, String url, int position, RecyclerItemDelImp delImp) {
        RequestParams params = new RequestParams(url);
        // userkey is read when the delete is prepared, not when it is confirmed.
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(activity, "userkey"));
        params.addBodyParameter("id", id);
        confirm(params, false, position, delImp);
    }

    /** GET userkey + billno */
    public void doDeleteGet(String key, String url, int position, RecyclerItemDelImp delImp) {
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(activity, "userkey"));
        params.addBodyParameter("billno", key);
        confirm(params, true, position, delImp);
    }

    /**
     * The parameters are final so the dialog listener can still use them after this method
     * returns.
     */
    private void confirm(final RequestParams params, final boolean get, final int position, final RecyclerItemDelImp delImp) {
        new AlertDialog.Builder(activity)
                .setMessage("确定删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                BaseEntity entity = JSONHelper.getObject(result, BaseEntity.class);
                                // A false flag shows the server's errMessage and does not call
                                // delImp.
                                if (entity.isTerminalExistFlag()) {
                                    Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                                    // position is handed back as received; removing the row is up
                                    // to the caller.
                                    delImp.RecyclerItemOnDel(position);
                                } else {
                                    Toast.makeText(activity, entity.getErrMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                // Network errors show a fixed toast and never reach delImp.
                                Toast.makeText(activity, "网络不给力", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancelled(CancelledException cex) {
                            }

                            @Override
                            public void onFinished() {
                            }
                        };
                        // get is true when called from doDeleteGet and false when called from
                        // doDelete.
                        if (get) {
                            x.http().get(params, callback);
                        } else {
                            x.http().post(params, callback);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

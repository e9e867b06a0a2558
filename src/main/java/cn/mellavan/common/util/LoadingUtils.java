/*
 * Keeps one static ProgressDialog. newInstance always dismisses the previous dialog before showing
 * a new one, and hideDialog dismisses it and clears the reference.
 */
package cn.mellavan.common.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局唯一的模态加载框
 */
public class LoadingUtils {

    private static ProgressDialog dialog;

    public static void newInstance(Context context, boolean cancelable) {
        hideDialog();
        // No dialog is shown for a finishing activity, and dialog stays null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}

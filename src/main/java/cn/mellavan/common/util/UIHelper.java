/*
 * Shows a short toast through the application instance, so callers need no Activity context at
 * hand.
 */
package cn.mellavan.common.util;

import android.widget.Toast;

import cn.mellavan.common.base.CustomApplication;

/**
 * 界面提示（使用应用上下文）
 */
public class UIHelper {

    public static void showToast(String msg) {
        Toast.makeText(CustomApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}

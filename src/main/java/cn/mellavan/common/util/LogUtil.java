/*
 * Logs at error level; String.valueOf turns a null msg into "null".
 */
package cn.mellavan.common.util;

import android.util.Log;

/**
 * 日志（msg 可为 null）
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

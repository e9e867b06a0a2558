/*
 * Delegates to SystemUtils, so it reads the same "system_config" preferences and gets "" for
 * missing keys.
 */
package cn.mellavan.common.constant;

import android.content.Context;

/**
 * 读取本地存储的字符串（与 SystemUtils 同一存储），缺少的键返回 ""
 */
public class SharedPrefrenceUtils {

    public static String getString(Context ctx, String key) {
        return SystemUtils.getSharedPreferences(ctx, key);
    }
}

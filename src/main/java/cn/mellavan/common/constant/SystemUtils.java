/*
 * Wraps the private "system_config" SharedPreferences. String reads fall back to "", boolean reads
 * fall back to the given default, and each write is committed with apply().
 */
package cn.mellavan.common.constant;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息等本地存储（SharedPreferences），缺少的键返回 ""
 */
public class SystemUtils {

    private static final String NAME = "system_config";

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getSharedPreferences(Context ctx, String key) {
        return prefs(ctx).getString(key, "");
    }

    public static void setSharedPreferences(Context ctx, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read made right after sees the new value.
        prefs(ctx).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context ctx, String key, boolean def) {
        return prefs(ctx).getBoolean(key, def);
    }

    public static void setBoolean(Context ctx, String key, boolean value) {
        prefs(ctx).edit().putBoolean(key, value).apply();
    }
}

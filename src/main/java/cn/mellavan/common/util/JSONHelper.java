/*
 * Creates a new Gson on every call and returns its fromJson result for cls.
 */
package cn.mellavan.common.util;

import com.google.gson.Gson;

/**
 * JSON 转实体（Gson）：空串得 null，格式错误抛 JsonSyntaxException
 */
public class JSONHelper {

    public static <T> T getObject(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}

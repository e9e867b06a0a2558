/*
 * Both directions use one shared Gson instance, which Gson allows because it is thread-safe.
 */
package cn.mellavan.common.util;

import com.google.gson.Gson;

/**
 * JSON 序列化/反序列化（Gson）
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T deserialize(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String serialize(Object o) {
        return GSON.toJson(o);
    }
}

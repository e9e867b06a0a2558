package com.gallerix.y_15_self_check.recyclerview_adapter.utils;

/**
 * 解密，同 cn.mellavan.common.util.Encoder
 */
public class Encoder {

    public static String decode(String key, String s) {
        return cn.mellavan.common.util.Encoder.decode(key, s);
    }
}

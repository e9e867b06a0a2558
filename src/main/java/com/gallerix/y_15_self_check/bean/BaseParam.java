/*
 * Hands out a new, empty map for each request's form parameters.
 */
package com.gallerix.y_15_self_check.bean;

import java.util.HashMap;

/**
 * 请求参数的起点（空表，调用方再放入各参数）
 */
public class BaseParam {
    public static HashMap<String, String> build() {
        return new HashMap<>();
    }
}

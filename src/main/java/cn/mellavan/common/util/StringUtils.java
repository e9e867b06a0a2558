/*
 * Uses a new SimpleDateFormat per call, because SimpleDateFormat is not thread-safe; the device
 * time zone decides the day.
 */
package cn.mellavan.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期字符串工具
 */
public class StringUtils {

    /** 当天日期 yyyy-MM-dd */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}

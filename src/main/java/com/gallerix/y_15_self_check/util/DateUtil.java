/*
 * Formats the current local time as text.
 */
package com.gallerix.y_15_self_check.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String getSystemDateTime() {
        // Creating a new formatter on each call means no SimpleDateFormat is shared across
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}

/*
 * Two independent static helpers. cutTime trims a date-time string down to its date. getTimeSlot
 * opens a dialog with two 24-hour TimePickers seeded from an "H:mm-H:mm" string. It writes the
 * chosen range back to a TextView only when the positive button is pressed.
 */
package cn.mellavan.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.mellavan.scbiz.app.ui.R;

/**
 * 时间工具
 */
public class TimeTools {

    /**
     * Allows one or two digits per field, so "9:5-18:0" matches.
     */
    private static final Pattern SLOT = Pattern.compile("(\\d{1,2}):(\\d{1,2})-(\\d{1,2}):(\\d{1,2})");

    /** "yyyy-MM-dd HH:mm:ss" 之类的时间只留日期；其它字符串原样返回，null 得 "" */
    public static String cutTime(String time) {
        if (time == null) {
            return "";
        }
        // A bare date with no time part fails the pattern and is returned whole. When a space or
        // 'T' follows the date, only the first 10 characters remain.
        return time.matches("\\d{4}-\\d{2}-\\d{2}[ T].*") ? time.substring(0, 10) : time;
    }

    /** 选择时间段（开始-结束），以 target 当前的 "HH:mm-HH:mm" 为初值，确定后写回 target */
    public static void getTimeSlot(Context context, final TextView target, String current, String cancelText) {
        View view = LayoutInflater.from(context).inflate(R.layout.util_time_slot, null);
        final TimePicker start = (TimePicker) view.findViewById(R.id.util_time_start);
        final TimePicker end = (TimePicker) view.findViewById(R.id.util_time_end);
        start.setIs24HourView(true);
        end.setIs24HourView(true);
        // The current argument is parsed, not the TextView's text. A null or non-matching string
        // gives start 08:00 and end 18:00.
        Matcher m = SLOT.matcher(current == null ? "" : current);
        boolean seeded = m.matches();
        start.setCurrentHour(seeded ? Integer.parseInt(m.group(1)) : 8);
        start.setCurrentMinute(seeded ? Integer.parseInt(m.group(2)) : 0);
        end.setCurrentHour(seeded ? Integer.parseInt(m.group(3)) : 18);
        end.setCurrentMinute(seeded ? Integer.parseInt(m.group(4)) : 0);
        new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The range is written zero-padded, so a start of 9:5 shows as "09:05".
                        // The negative button leaves target unchanged.
                        target.setText(String.format(Locale.CHINA, "%02d:%02d-%02d:%02d",
                                start.getCurrentHour(), start.getCurrentMinute(),
                                end.getCurrentHour(), end.getCurrentMinute()));
                    }
                })
                .setNegativeButton(cancelText, null)
                .show();
    }
}

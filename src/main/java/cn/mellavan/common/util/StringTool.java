/*
 * Independent static helpers. The only state is the precompiled SPECIAL pattern used by the
 * EditText filter.
 */
package cn.mellavan.common.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringTool {

    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;\\[\\]<>/?\\\\！￥…（）—【】‘；：”“’、？]");

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** 路径或网址中的文件名部分 */
    public static String getFileName(String path) {
        // With no '/', lastIndexOf gives -1 and the whole string is returned; "a/b/c.jpg" gives
        // "c.jpg".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** 禁止输入特殊字符，并限制长度 */
    public static void setEditTextInhibitInputSpeChat(EditText editText, int maxLength) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" drops the whole inserted chunk if any character in it matches, so
                // pasting "ab!" inserts nothing; returning null keeps the chunk.
                return SPECIAL.matcher(source.subSequence(start, end)).find() ? "" : null;
            }
        };
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLength)});
    }

    /** 检验证明单号：长度为15、18或21的字母、数字 */
    public static boolean isOrderno(String s) {
        // Only the exact lengths pass; 16 characters fails.
        return s.matches("[A-Za-z0-9]{15}|[A-Za-z0-9]{18}|[A-Za-z0-9]{21}");
    }
}

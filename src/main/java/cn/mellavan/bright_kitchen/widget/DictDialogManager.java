/*
 * Reuses the dictionary choice dialog with multi turned off, giving a single-choice list where one
 * tap picks and closes.
 */
package cn.mellavan.bright_kitchen.widget;

import android.widget.TextView;

/**
 * 字典单选框
 */
public class DictDialogManager extends DictsDialogManager {
    public DictDialogManager(TextView textView) {
        super(textView);
        multi = false;
    }
}

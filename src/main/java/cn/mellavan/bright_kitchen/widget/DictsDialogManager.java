/*
 * Lets a user pick entries from a dictionary list in an AlertDialog and writes the chosen names
 * into a TextView. initCY_DtypeResultAndRefresh must run first to load the items and size the
 * checked flags; hookData then preselects from a saved comma-separated value string, and show
 * opens the dialog. Both paths end in refresh, which shows the checked names and returns their
 * values joined by commas.
 */
package cn.mellavan.bright_kitchen.widget;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DtypeResult;

/**
 * 字典多选框：选中项名称显示在 TextView，值以逗号连接交给回调
 */
public class DictsDialogManager {
    public interface ICallback {
        void showResult(String result);
    }

    protected TextView textView;
    protected List<CY_DtypeResult.ListObjectBean> items = new ArrayList<>();
    protected boolean[] checked = new boolean[0];
    protected boolean multi = true;

    public DictsDialogManager(TextView textView) {
        this.textView = textView;
    }

    public void initCY_DtypeResultAndRefresh(CY_DtypeResult dict) {
        // A null result or a null list becomes an empty list; checked is reallocated to the new
        // size, so every earlier selection is dropped.
        items = dict == null || dict.getListObject() == null ? new ArrayList<>() : dict.getListObject();
        checked = new boolean[items.size()];
    }

    /** 按保存的值(逗号分隔)标记选中项并显示其名称 */
    public void hookData(String value) {
        // Values are matched whole: "1,3" checks the items whose dvalue is "1" or "3", and a null
        // value unchecks all. With no items refresh is skipped, leaving the TextView text
        // unchanged.
        List<String> values = Arrays.asList(value == null ? new String[0] : value.split(","));
        for (int i = 0; i < items.size(); i++) {
            checked[i] = values.contains(items.get(i).getDvalue());
        }
        if (!items.isEmpty()) {
            refresh();
        }
    }

    public void show(ICallback callback) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getDname();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(textView.getContext());
        if (multi) {
            // The dialog starts from checked and each toggle writes back into it, so toggles made
            // before pressing 取消 are still there the next time show runs.
            builder.setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                    .setPositiveButton("确定", (d, w) -> callback.showResult(refresh()))
                    .setNegativeButton("取消", null);
        } else {
            // A tap clears every flag and checks only the tapped item, so exactly one item is
            // selected when the callback runs.
            builder.setItems(names, (d, which) -> {
                Arrays.fill(checked, false);
                checked[which] = true;
                callback.showResult(refresh());
            });
        }
        builder.show();
    }

    /**
     * Example: items A/1, B/2, C/3 with A and C checked put "A,C" in the TextView and return
     * "1,3"; with none checked both are empty strings.
     */
    private String refresh() {
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (checked[i]) {
                names.add(items.get(i).getDname());
                values.add(items.get(i).getDvalue());
            }
        }
        textView.setText(TextUtils.join(",", names));
        return TextUtils.join(",", values);
    }
}

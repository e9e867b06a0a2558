/*
 * Printer settings screen: it shows the saved paper width and copy count, opens the Bluetooth
 * printer screen from the printer row, lets the user pick a paper width from a dialog, and on the
 * toolbar Save writes both values to local settings and closes. Nothing is stored until Save, so
 * leaving the screen any other way drops the changes. All view setup runs after ButterKnife.bind
 * in onCreate.
 */
package com.dratara.print;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dorvinix.printtest.ui.BlueToothSettingActivity;

/**
 * 打印设置：连接打印机，纸张与份数存入本地设置，再次打开时显示
 */
public class PrinterSettingsActivity extends CustomActivity {
    /**
     * Index 0 is both the default width shown when nothing is saved and the item the picker
     * preselects.
     */
    private static final String[] PAPERS = {"58mm", "80mm"};

    TextView toolbar_right_btn;
    TextView ccwb_common_title_bar_tv_title;
    MaterialRippleLayout printer_setting_layout;
    TextView printer_setting_paper_tv;
    EditText printer_setting_count_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.printer_settings);
        ButterKnife.bind(this);
        ccwb_common_title_bar_tv_title.setText("打印设置");
        toolbar_right_btn.setText("保存");
        String paper = SystemUtils.getSharedPreferences(this, "printer_paper");
        // An empty stored value falls back to PAPERS[0], so a first launch shows 58mm.
        printer_setting_paper_tv.setText(paper.isEmpty() ? PAPERS[0] : paper);
        String count = SystemUtils.getSharedPreferences(this, "printer_count");
        // The same fallback applies to copies: an empty value shows 1.
        printer_setting_count_tv.setText(count.isEmpty() ? "1" : count);

        printer_setting_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PrinterSettingsActivity.this, BlueToothSettingActivity.class));
            }
        });
        printer_setting_paper_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always preselects 58mm, even when 80mm is shown; choosing an item
                // only updates the label and closes the dialog.
                new AlertDialog.Builder(PrinterSettingsActivity.this).setSingleChoiceItems(PAPERS, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        printer_setting_paper_tv.setText(PAPERS[which]);
                        dialog.cancel();
                    }
                }).show();
            }
        });
        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = printer_setting_count_tv.getText().toString();
                // Copies must be at least 1: an empty field or "0" shows a toast and keeps the
                // screen open, while "2" passes.
                if (count.isEmpty() || Integer.parseInt(count) < 1) {
                    Toast.makeText(getApplicationContext(), "请输入打印份数", Toast.LENGTH_SHORT).show();
                    return;
                }
                SystemUtils.setSharedPreferences(PrinterSettingsActivity.this, "printer_paper", printer_setting_paper_tv.getText().toString());
                SystemUtils.setSharedPreferences(PrinterSettingsActivity.this, "printer_count", count);
                Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}

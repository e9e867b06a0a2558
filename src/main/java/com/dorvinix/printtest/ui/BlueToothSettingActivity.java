package com.dorvinix.printtest.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.scbiz.app.ui.R;

import com.dorvinix.printtest.ui.fragment.BlueToothSettingFragment;

/**
 * 蓝牙打印机连接界面：承载 BlueToothSettingFragment，连接成功时以 RESULT_OK 和 mode=1 返回
 */
public class BlueToothSettingActivity extends CustomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.printer_activity_bluetooth);
        ((TextView) findViewById(R.id.title_text)).setText(getTitle());
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.printer_bluetooth_container, new BlueToothSettingFragment()).commit();
        }
    }
}

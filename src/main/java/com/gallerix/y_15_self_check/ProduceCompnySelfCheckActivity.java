/*
 * Shows only the shared title bar, titled with whatever getTitle() returns for this activity, and
 * closes itself when the back control is tapped.
 */
package com.gallerix.y_15_self_check;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.mellavan.common.base.CustomActivity;

/**
 * 生产企业自查（只有标题栏；标题取清单中的名称）
 */
public class ProduceCompnySelfCheckActivity extends CustomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids used below must exist in this layout, or findViewById returns null and the next
        // calls crash.
        setContentView(R.layout.common_title_bar);
        ((TextView) findViewById(R.id.title_text)).setText(getTitle());
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

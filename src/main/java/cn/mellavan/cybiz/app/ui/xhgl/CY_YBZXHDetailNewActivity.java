/*
 * Shows the title and the id, entaddr and entphone extras as three labelled lines on
 * goods_plain_activity; the back view finishes the screen.
 */
package cn.mellavan.cybiz.app.ui.xhgl;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.scbiz.app.ui.R;

/**
 * 销货单详情（EVN 0，最简界面）：标题栏和所开销货单的编号、地址、电话
 */
public class CY_YBZXHDetailNewActivity extends CustomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each missing extra appears as "null" after its label, e.g. "地址：null", because the lines
        // are built by string concatenation.
        setContentView(R.layout.goods_plain_activity);
        ((TextView) findViewById(R.id.title_text)).setText(getTitle());
        ((TextView) findViewById(R.id.goods_plain_content)).setText("编号：" + getIntent().getStringExtra("id") + "\n地址：" + getIntent().getStringExtra("entaddr")
                + "\n电话：" + getIntent().getStringExtra("entphone"));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

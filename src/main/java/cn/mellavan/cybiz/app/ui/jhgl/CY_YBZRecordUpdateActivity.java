/*
 * Shows the title and the record's "id" extra as plain text on goods_plain_activity; the back view
 * finishes the screen.
 */
package cn.mellavan.cybiz.app.ui.jhgl;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.scbiz.app.ui.R;

/**
 * 商品备案（最简界面）：标题栏和所开记录的编号
 */
public class CY_YBZRecordUpdateActivity extends CustomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing id extra shows as "编号：null", since string concatenation turns null into text.
        setContentView(R.layout.goods_plain_activity);
        ((TextView) findViewById(R.id.title_text)).setText(getTitle());
        ((TextView) findViewById(R.id.goods_plain_content)).setText("编号：" + getIntent().getStringExtra("id"));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Shows the title and the regno extra in store_plain_screen; the back view finishes the screen.
 */
package cn.mellavan.cybiz.app.ui.rcgl;

import android.os.Bundle;
import android.widget.TextView;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.scbiz.app.ui.R;

/**
 * 评分详情：标题栏与传入的许可证号 regno
 */
public class ScoreDetailActivity extends CustomActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // store_plain_screen must hold title_text, title_back and store_plain_text, or the lookups
        // below return null and the calls on them fail.
        setContentView(R.layout.store_plain_screen);
        ((TextView) findViewById(R.id.title_text)).setText(getTitle());
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.store_plain_text)).setText(getIntent().getStringExtra("regno"));
    }
}

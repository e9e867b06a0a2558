/*
 * Read-only detail screen: it fills the title, date and content views from the "title", "date" and
 * "content" string extras of the launching Intent, and the back button finishes it. An absent
 * extra gives null, which TextView shows as empty text.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.scbiz.app.ui.R;

/**
 * 通知公告详情：显示标题、日期和内容
 */
public class AnnounceDetailActivity extends CustomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cy_activity_announce_detail);
        ((TextView) findViewById(R.id.title_text)).setText(getTitle());
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.announce_detail_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.announce_detail_date)).setText(getIntent().getStringExtra("date"));
        ((TextView) findViewById(R.id.announce_detail_content)).setText(getIntent().getStringExtra("content"));
    }
}

/*
 * Shows just the common title bar: the title comes from the activity label through getTitle(), and
 * the back button finishes the screen. No list is loaded and no result is returned here.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.scbiz.app.ui.R;

/**
 * 选择员工：只有标题栏的页面
 */
public class StaffListActivity extends CustomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

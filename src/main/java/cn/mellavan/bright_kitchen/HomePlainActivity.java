/*
 * Shows a bare screen for an entry opened from the home page: the title bar text is the activity's
 * title, the back button closes the screen, and any extras the launching Intent carried are listed
 * below as one key：value line each.
 */
package cn.mellavan.bright_kitchen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.TreeSet;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.scbiz.app.ui.R;

/**
 * 首页打开的最简页面：标题栏显示清单中的名称，返回关闭，显示打开时带的参数
 */
public class HomePlainActivity extends CustomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_plain_screen);
        ((TextView) findViewById(R.id.title_text)).setText(getTitle());
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            StringBuilder sb = new StringBuilder();
            // Copying the keys into a TreeSet orders the lines by key, so extras {b=2, a=1} show
            // "a：1" then "b：2"; trim then drops the last newline.
            for (String key : new TreeSet<>(extras.keySet())) {
                sb.append(key).append("：").append(extras.get(key)).append("\n");
            }
            ((TextView) findViewById(R.id.home_plain_extras)).setText(sb.toString().trim());
        }
    }
}

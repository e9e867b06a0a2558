package cn.mellavan.ltbiz.app.ui.info;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.scbiz.app.ui.R;

/**
 * 来源企业（流入登记只给出名字的界面）：标题栏与返回
 */
public class LT_SCSListActivity extends CustomActivity {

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

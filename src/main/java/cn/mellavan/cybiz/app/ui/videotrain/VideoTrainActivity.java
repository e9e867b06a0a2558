/*
 * Shows the title and three extras, staffname, staffcard and staffphone, one per line in
 * video_train_staff; the back view finishes the screen.
 */
package cn.mellavan.cybiz.app.ui.videotrain;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.scbiz.app.ui.R;

/**
 * 视频培训：只显示打开它的员工（姓名、身份证号、电话）
 */
public class VideoTrainActivity extends CustomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra appears as the text "null" on its line, because the three values are
        // joined by string concatenation.
        setContentView(R.layout.activity_video_train);
        ((TextView) findViewById(R.id.title_text)).setText(getTitle());
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.video_train_staff)).setText(getIntent().getStringExtra("staffname") + "\n"
                + getIntent().getStringExtra("staffcard") + "\n" + getIntent().getStringExtra("staffphone"));
    }
}

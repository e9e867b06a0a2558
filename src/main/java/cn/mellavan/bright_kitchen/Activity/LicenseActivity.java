/*
 * Shows one local image, read from the file path in the url extra and decoded by
 * BitmapFactory.decodeFile; the back layout closes the screen.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.scbiz.app.ui.R;

/**
 * 查看大图：显示 url 所指的本地图片
 */
public class LicenseActivity extends CustomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);
        ((TextView) findViewById(R.id.ccwb_common_title_bar_tv_title)).setText("查看大图");
        findViewById(R.id.ccwb_common_title_bar_layout_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView imageView = findViewById(R.id.license_iv);
        // decodeFile returns null for a missing or undecodable path, which leaves the image view
        // empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("url")));
    }
}

/*
 * Opens a full-screen view of one image read from a local file path passed in the "imgPath" intent
 * extra, with a white status bar.
 */
package com.gallerix.y_19_exam_control;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ImagBigActivity extends Activity {

    @BindView(R.id.img_big)
    ImageView imgBig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_big_layout);
        ButterKnife.bind(this);
        // dark status bar icons on the white status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Third argument is the status bar alpha; 0 adds no darkening over the white colour.
        StatusBarUtil.setColor(this, Color.WHITE,0);
        String imgPath = getIntent().getStringExtra("imgPath");
        // With no path extra the activity still opens, but the image view stays empty.
        if (imgPath != null) {
            // Picasso decodes the file off the main thread and sets it on the view when done.
            Picasso.with(this).load(new File(imgPath)).into(imgBig);
        }
    }
}

/*
 * Full-screen activity that shows a single local image file whose path comes in the "imgPath"
 * intent extra.
 */
package com.gallerix.y_15_self_check;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.io.File;

public class ImagBigActivity extends Activity {

    @BindView(R.id.imgBig)
    ImageView imgBig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_big_layout);
        ButterKnife.bind(this);
        String imgPath = getIntent().getStringExtra("imgPath");
        if (imgPath != null) {
            // Picasso loads the file asynchronously; without the extra the view stays empty.
            Picasso.with(this).load(new File(imgPath)).into(imgBig);
        }
    }
}

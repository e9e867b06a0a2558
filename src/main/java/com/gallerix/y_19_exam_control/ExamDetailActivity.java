/*
 * Sets up the exercise layout with a back button and shows the photo whose file path arrives in
 * the img extra. Tapping the photo opens it full size in ImagBigActivity. Loading and paging of
 * the questions is left to ExamPagerAdapter.show, which receives the type extra.
 */
package com.gallerix.y_19_exam_control;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellavan.common.base.CustomActivity;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 考试详情：显示拍下的照片（点开看大图）和题库练习题，type 为 "1" 时答错显示正确答案
 */
public class ExamDetailActivity extends CustomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exercise);
        ((TextView) findViewById(R.id.ccwb_common_title_bar_tv_title)).setText("考试详情");
        findViewById(R.id.ccwb_common_title_bar_layout_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The img extra is required, because new File(img) below throws if it is missing.
        final String img = getIntent().getStringExtra("img");
        ImageView imageView = findViewById(R.id.exam_detail_img);
        imageView.setVisibility(View.VISIBLE);
        Picasso.with(this).load(new File(img)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The big-image screen gets the same path under the key imgPath.
                startActivity(new Intent(ExamDetailActivity.this, ImagBigActivity.class).putExtra("imgPath", img));
            }
        });
        ViewPager pager = findViewById(R.id.online_exercise_vp);
        // Questions load asynchronously, so the pager stays empty until the response arrives.
        ExamPagerAdapter.show(this, pager, (TextView) findViewById(R.id.online_exercise_tv_type), getIntent().getStringExtra("type"));
    }
}

/*
 * Builds one watermarked photo from the selfie and background paths passed in the intent, then
 * saves and uploads it as soon as the screen opens. The upload response's msg is kept in
 * buspicpath. The add button then sends userkey, svrcode, the memo and buspicpath as a form, but
 * only once buspicpath is non-empty. When the server sets its flag, the screen returns result 5
 * and closes. Tapping the photo goes back to the capture screen with the same intent, pitch_tv
 * opens the zoomable copy, and tapping that copy hides it again. Both requests go through post and
 * share one progress dialog.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.widget.PinchImageView;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

import io.vov.vitamio.utils.DateUtils;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 企业自查新增（自拍+背景）：合成水印图，上传，提交表单；放大查看合成图
 */
public class CompanySelfAddActivity2 extends CustomActivity {
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(com.gallerix.y_15_self_check.R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.food_common_title_bar_right_tv)
    TextView foodCommonTitleBarRightTv;
    @BindView(R.id.food_common_title_bar_right_image)
    ImageView foodCommonTitleBarRightImage;
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout commonTitleBarLayoutRight;
    @BindView(com.gallerix.y_15_self_check.R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.img_path)
    ImageView imgPath;
    @BindView(R.id.food_cy_ybz_pic_layout)
    LinearLayout foodCyYbzPicLayout;
    @BindView(R.id.company_self_memo_eidt)
    EditText companySelfMemoEidt;
    @BindView(R.id.pre_btn_add)
    MaterialRippleLayout preBtnAdd;
    @BindView(R.id.company_self_pinch)
    PinchImageView companySelfPinch;
    @BindView(R.id.pitch_tv)
    TextView pitchTv;
    @BindView(com.shehuan.niv.R.id.scrollView)
    ScrollView scrollView;
    @BindView(com.jaeger.library.R.id.container)
    ViewGroup container;
    /**
     * Comes from the intent and is sent unchanged with the form.
     */
    private String svrcode;
    /**
     * Starts empty, so submitting stays blocked until an upload returns a msg.
     */
    private String buspicpath = "";
    /**
     * Made of empcode, the tz extra and entaddr joined by spaces. It is set in onCreate before
     * makeWaterPic reads it.
     */
    private String waterText;
    /**
     * Read once when the screen is created, so the date stamped on the photo is the time the
     * screen opened.
     */
    private String waterStringDate;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_self_add2);
        ButterKnife.bind(this);
        svrcode = getIntent().getStringExtra("svrcode");
        ccwbCommonTitleBarTvTitle.setText("企业自查");
        // One dialog serves both upload and submit. post changes its message before each request.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setCancelable(true);
        // The ripple hands its clicks to its child, so they are routed back to the checked case here.
        preBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanySelfAddActivity2.this.onClick(preBtnAdd);
            }
        });
        // The zoom view hides itself on tap. pitch_tv is what shows it again.
        companySelfPinch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                companySelfPinch.setVisibility(View.GONE);
            }
        });
        waterText = SystemUtils.getSharedPreferences(this, "empcode") + " " + getIntent().getStringExtra("tz")
                + " " + SystemUtils.getSharedPreferences(this, "entaddr");
        waterStringDate = DateUtils.getDate();
        // The watermark text and date must be set before this call, because makeWaterPic reads
        // both fields.
        makeWaterPic(getIntent().getStringExtra("self"), getIntent().getStringExtra("background"));
    }

    /**
     * Pastes the selfie onto the upright background, adds the text and date, shows, saves and uploads it.
     */
    private void makeWaterPic(String selfFilePath, String backFilePath) {
        // The background is turned by the degree read from its file, so the height and width below
        // describe the upright image.
        Bitmap background = WatermarkUtil.rotateBitmap(BitmapFactory.decodeFile(backFilePath), WatermarkUtil.readPictureDegree(backFilePath));
        int height = background.getHeight();
        int width = background.getWidth();
        int limit_height = 0, limit_width = 0, limit_textSize;
        // For portrait the selfie is limited by width and the text scales with width; for
        // landscape both use height, and the other limit stays 0. For example, 3000x4000 gives
        // limit_width 750 and text size 150, while 4000x3000 gives limit_height 750 and text size
        // 250.
        if (height > width) {
            limit_width = width / 4;
            limit_textSize = width / 20;
        } else {
            limit_height = height / 4;
            limit_textSize = height / 12;
        }
        Bitmap self = WatermarkUtil.scaleBitmapLimit(BitmapFactory.decodeFile(selfFilePath), limit_height, limit_width);
        Bitmap rect = WatermarkUtil.addRectWatermark(background, self, true);
        // The text's x is the width minus one text-size per character, and it sits one and a half
        // text-sizes above the bottom. For 3000x4000 with size 150 and 12 characters, that is x
        // 1200 and y 3775.
        Bitmap text = WatermarkUtil.addTextWatermark(rect, waterText, limit_textSize, Color.RED,
                width - waterText.length() * limit_textSize, height - limit_textSize * 3 / 2, false);
        // The date is placed about 0.6 text-size per character from the right, half a text-size
        // above the bottom. The integer steps go left to right, so a 19-character date at size 150
        // gives 19*6=114, then /10 gives 11, then *150 gives 1650. That puts x at 1350 and y at
        // 3925.
        Bitmap pitchBitmap = WatermarkUtil.addTextWatermark(text, waterStringDate, limit_textSize, Color.RED,
                width - waterStringDate.length() * 6 / 10 * limit_textSize, height - limit_textSize / 2, false);
        imgPath.setImageBitmap(pitchBitmap);
        companySelfPinch.setImageBitmap(pitchBitmap);
        // A timestamped name keeps each retake from overwriting an earlier file.
        File file = new File(SystemConfig.AndroidConfig.FILERESOURCES + "self" + System.currentTimeMillis() + ".jpg");
        WatermarkUtil.save(pitchBitmap, file, Bitmap.CompressFormat.JPEG, false);
        // Passing a null form selects upload mode in post. buspicpath is filled only when this
        // request succeeds.
        post(SystemConfig.URL.webuploader, null, file);
    }

    @OnClick({R.id.ccwb_common_title_bar_layout_left, R.id.img_path, R.id.pre_btn_add, R.id.pitch_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
            case R.id.img_path:
                // Retake: back to the capture screen with the same extras.
                Intent intent = getIntent();
                intent.setClass(this, CompanySelfImgActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.pitch_tv:
                companySelfPinch.setVisibility(View.VISIBLE);
                break;
            case R.id.pre_btn_add:
                // An empty buspicpath means the upload failed or has not returned yet, so nothing
                // is submitted.
                if (buspicpath.length() > 0) {
                    RequestParams params = new RequestParams(SystemConfig.URL.CY_Company_SELF_ADD);
                    params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
                    params.addBodyParameter("svrcode", svrcode);
                    params.addBodyParameter("memo", companySelfMemoEidt.getText().toString());
                    params.addBodyParameter("picpath", buspicpath);
                    post(null, params, null);
                } else {
                    Toast.makeText(this, "图片上传失败可重新尝试", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Uploads file to url (its msg becomes buspicpath), or, with form params, submits the record.
     */
    private void post(String url, RequestParams form, File file) {
        // A null form selects upload mode, which builds its own multipart request to url. With a
        // form, url and file are ignored.
        final boolean upload = form == null;
        RequestParams params = form;
        if (upload) {
            params = new RequestParams(url);
            params.setMultipart(true);
            params.addBodyParameter("file_upload", file);
        }
        progressDialog.setMessage(upload ? "正在上传图片，请稍候" : "正在提交数据，请稍候");
        progressDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The dialog is cancelled before the response is parsed, in both modes.
                progressDialog.cancel();
                if (upload) {
                    ImageUploadEntity entity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    // A missing entity or msg resets buspicpath to empty, which keeps the add
                    // button refusing to submit.
                    buspicpath = entity == null || entity.getMsg() == null ? "" : entity.getMsg();
                    return;
                }
                BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                // The server's message is always shown. Result 5 and closing happen only when
                // isTerminalExistFlag is true, so on other replies the user stays on the filled
                // form.
                Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                if (baseEntity.isTerminalExistFlag()) {
                    setResult(5);
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Either request failing leaves buspicpath as it was and closes the dialog.
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}

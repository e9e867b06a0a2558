/*
 * Shows a signature pad with a preview image. Clear wipes both the pad and the preview, and
 * preview copies the pad's bitmap into the image. Post refuses an empty pad, then shows the
 * bitmap, saves it as a JPEG under FILERESOURCES and uploads it as a multipart request. The screen
 * closes only when the upload response carries a non-empty msg; otherwise it stays open so the
 * user can post again.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.widget.HandWriteView;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import java.io.File;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 承诺书签字：手写签名，预览、清除，提交时保存到 FILERESOURCES 并上传
 */
public class CommitmentHandWriteActivity extends CustomActivity {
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
    @BindView(R.id.handwrite_img)
    ImageView handwriteImg;
    @BindView(R.id.handwrite_write)
    HandWriteView handwriteWrite;
    @BindView(R.id.hand_write_clear)
    TextView handWriteClear;
    @BindView(R.id.hand_write_post)
    TextView handWritePost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commitment_hand_write);
        ButterKnife.bind(this);
        ccwbCommonTitleBarTvTitle.setText("承诺书");
    }

    /**
     * hand_write_preview has no bound field; it reaches this handler only through this annotation.
     */
    @OnClick({R.id.ccwb_common_title_bar_layout_left, R.id.hand_write_clear, R.id.hand_write_post, R.id.hand_write_preview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
            case R.id.hand_write_clear:
                handwriteWrite.clear();
                handwriteImg.setImageDrawable(null);
                break;
            case R.id.hand_write_preview:
                handwriteImg.setImageBitmap(handwriteWrite.getBitmap());
                break;
            case R.id.hand_write_post:
                // Without this check a blank signature would be saved and uploaded.
                if (handwriteWrite.isEmpty()) {
                    Toast.makeText(this, "请先签名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The same bitmap is shown, saved and uploaded, so the preview matches what is
                // sent.
                Bitmap bitmap = handwriteWrite.getBitmap();
                handwriteImg.setImageBitmap(bitmap);
                // The name is "commitment" followed by the current time in milliseconds, so
                // repeated posts write separate files instead of overwriting one.
                File file = new File(SystemConfig.AndroidConfig.FILERESOURCES + "commitment" + System.currentTimeMillis() + ".jpg");
                WatermarkUtil.save(bitmap, file, Bitmap.CompressFormat.JPEG, false);
                upLoadPic(file);
                break;
        }
    }

    /**
     * Sends the saved file as the multipart part file_upload to the webuploader URL. Only
     * onSuccess is handled here.
     */
    private void upLoadPic(File file) {
        RequestParams params = new RequestParams(SystemConfig.URL.webuploader);
        params.setMultipart(true);
        params.addBodyParameter("file_upload", file);
        x.http().post(params, new Result() {
            @Override
            public void onSuccess(String result) {
                ImageUploadEntity entity = JSONHelper.getObject(result, ImageUploadEntity.class);
                // A parsed entity with a non-empty msg counts as success. A null entity, a null
                // msg or an empty msg keeps the screen open with the retry message.
                if (entity != null && entity.getMsg() != null && entity.getMsg().length() > 0) {
                    Toast.makeText(getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "图片上传失败可重新尝试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

/*
 * Lets the user attach a watermarked photo and a memo to a self-check record and submit them to
 * the server. A tap on the image starts a chain. First comes storage permission, then the camera
 * writes a photo to a cache file. An image picker then returns gallery images, which are shrunk
 * and saved locally. Each picked image gets the camera photo pasted in as an inset plus two red
 * text lines, and is then shown, saved and uploaded. The upload response leaves a server path in
 * buspicpath, which the submit button needs before postForm will send the form. On a confirmed
 * submit the activity returns result code 5 and closes.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

import io.vov.vitamio.utils.DateUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Several callbacks share state. outputImage is set before the camera starts and read when
 * watermarking. small holds the locally saved copies of the last picked images. buspicpath is
 * written by the upload callback and read by submit.
 */
public class CompanySelfAddActivity extends CustomActivity {


    /**
     * 头部左侧标题 返回按钮
     */
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    /**
     * 头部标题
     */
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(com.gallerix.y_15_self_check.R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.food_common_title_bar_right_tv)
    TextView foodCommonTitleBarRightTv;
    /**
     * 右侧图标
     */
    @BindView(R.id.food_common_title_bar_right_image)
    ImageView foodCommonTitleBarRightImage;
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout commonTitleBarLayoutRight;
    @BindView(com.gallerix.y_15_self_check.R.id.titlebar)
    LinearLayout titlebar;

    @BindView(R.id.food_cy_ybz_pic_layout)
    LinearLayout foodCyYbzPicLayout;
    @BindView(R.id.img_path)
    ImageView imgPath;
    private CompanySelfAddActivity mContext;
    private String token;//userkey
    private String svrcode; //服务名称
    @BindView(R.id.company_self_memo_eidt)
    EditText companySelfMemoEidt;
    @BindView(R.id.ll_path)
    RelativeLayout llPath;
    @BindView(R.id.pre_btn_add)
    MaterialRippleLayout preBtnAdd;
    /**
     * Stays empty until an upload response carries a non-empty msg; the submit button refuses to
     * post while it is empty.
     */
    private String buspicpath = "";
    @BindView(R.id.img_rotate)
    ImageView imgRotate;
    File outputImage;
    private Uri imageUri;
    private Bitmap waterPic;
    /**
     * First text line of the watermark, built in makeWaterString from the stored company code, the
     * tz extra and the stored address; it also names the saved watermark file.
     */
    String waterText = "";

    String waterStringDate;

    private String imgYYZZ = "";
    /**
     * Paths of the compressed copies made from the last picker result; cleared on each new result,
     * and the rotate action reuses its first entry.
     */
    List<String> small = new ArrayList<>();
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_self_add);
        // Binding has to come before any view field is touched below, since those fields are null
        // until then.
        ButterKnife.bind(this);
        mContext = this;
        token = SystemUtils.getSharedPreferences(mContext, "userkey");
        svrcode = getIntent().getStringExtra("svrcode");
        ccwbCommonTitleBarTvTitle.setText("企业自查");
        // Needs svrcode to be non-null, because makeWaterString calls equals on it; starting this
        // screen without the svrcode extra throws here.
        makeWaterString(svrcode);


        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据加载中....");
        progressDialog.setCancelable(true);
        // This replaces the listener that bind attached to the same view; the click still reaches
        // onClick with preBtnAdd, so the submit branch runs either way.
        preBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanySelfAddActivity.this.onClick(preBtnAdd);
            }
        });
        // The rotate control starts hidden; its branch in onClick relies on small holding at least
        // one path.
        imgRotate.setVisibility(View.GONE);
    }

    /**
     * 拼接水印文字信息
     *
     * @param svrcode
     */
    private void makeWaterString(String svrcode) {
        String entername = SystemUtils.getSharedPreferences(mContext, "empcode");
        String tz = getIntent().getStringExtra("tz");
        String addr = SystemUtils.getSharedPreferences(mContext, "entaddr");

        // The date is taken again when the camera photo comes back, so the watermark shows the
        // time the photo was taken.
        waterStringDate = DateUtils.getDate();

        // A missing value appears as the text null, because Java string concatenation turns a null
        // reference into that word; with no tz extra the line reads "name null addr".
        waterText = entername + " " + tz + " " + addr;
        Log.e("ddsfec3", "makeWaterString: " + waterText);
        Log.e("ddsfec3", "makeWaterString: " + waterStringDate);
        if (svrcode.equals("79")) {


        }
    }


    @OnClick({R.id.img_path, R.id.img_rotate, R.id.pre_btn_add, R.id.ccwb_common_title_bar_layout_left})
    public void onClick(View view) {
        switch (view.getId()) {

            // The dialog shown here is closed on a permission denial or at the end of addPicView,
            // so it spans the camera and picker steps.
            case R.id.img_path:
                progressDialog.setMessage("正在提交图片，请稍候");
                progressDialog.show();
                String permissions[] = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                };
                // onGranted starts the camera; a denial only closes the dialog and shows a toast,
                // leaving buspicpath as it was.
                checkpressmision(permissions, new PermissionListener() {
                            @Override
                            public void onGranted() {
                                getWaterPhoto();
                            }

                            @Override
                            public void onDenied(List<String> deniedPermission) {
                                progressDialog.dismiss();
                                Toast.makeText(mContext, "未获取到存储权限，请打开权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                );
                break;

            case R.id.img_rotate:
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                alertDialog.setTitle("系统提示");
                alertDialog.setMessage("是否旋转图片？");
                alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Re-runs the whole watermark, save and upload step on the first
                        // compressed image turned 90 degrees, so a new upload response can replace
                        // buspicpath.
                        addPicView(small.get(0), true);
                        dialog.cancel();
                    }
                });

                alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                alertDialog.show();
                break;

            case R.id.pre_btn_add:
                /**
                 * 提交前判断图片是是否上传成功
                 */
                Log.e("ddsfec", "onClick: ");
                // A length check is enough because the upload callback only stores a non-empty msg
                // or an empty string.
                if (buspicpath.length() > 0) {
                    postForm();
                } else {
                    Toast.makeText(mContext, "图片上传失败可重新尝试", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ccwb_common_title_bar_layout_left:
                finish();

                break;
        }
    }

    /**
     * 启动相机
     */
    private void getWaterPhoto() {
        //创建File对象，存放摄像头保存的图片
        outputImage = new File(getExternalCacheDir(), "output_image.jpg");
        // An old file is deleted and recreated empty so the camera writes into a fresh file at the
        // same path; a failed recreate is only logged.
        if (outputImage.exists()) {
            outputImage.delete();
            try {
                outputImage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //Android 7.0及以上使用FileProvider进行文件共享
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            /**
             * FileProvider的第二个参数 是 清单文件里定义的provider标签的authorities属性值一致
             */
            imageUri = FileProvider.getUriForFile(mContext, getApplication().getApplicationInfo().packageName + ".FileProvider", outputImage);
        } else {
            //Android7.0以下写法
            imageUri = Uri.fromFile(outputImage);
        }
        // The result comes back to onActivityResult as request code 400, and the photo is later
        // read from outputImage, not from the returned intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING_FRONT", 1);
        Log.e("ddsfec", "getWaterPhoto: " + imageUri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 400);
    }

    /**
     * 提交表单信息
     */
    private void postForm() {
        // The form posts four fields; userkey is read again from shared preferences rather than
        // from token, and picpath is the server path from the last upload.
        String url = SystemConfig.URL.CY_Company_SELF_ADD;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("svrcode", svrcode);
        params.addBodyParameter("memo", companySelfMemoEidt.getText().toString());
        params.addBodyParameter("picpath", buspicpath);


        LogUtil.e("url", url);

        progressDialog.setMessage("正在提交数据，请稍候");
        progressDialog.show();


        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    BaseEntity baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    // Only a true terminal-exist flag counts as success: the caller gets result
                    // code 5 and the screen closes. Otherwise the server message is shown and the
                    // user can retry. A parse failure is only logged, with the dialog already
                    // closed.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        setResult(5);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

        });
    }

    /***
     * 上传图片
     *
     * @param path
     */
    private void upLoadPic(String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        // Multipart is needed so the image goes as a file body under the field name file_upload.
        params.setMultipart(true);
        params.addBodyParameter("file_upload", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("ddsfec", result);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    // A null parse result clears buspicpath, but a response with an empty msg
                    // leaves it unchanged. A null msg would throw into the catch, which shows the
                    // retry toast.
                    if (imageUploadEntity != null) {
                        if (imageUploadEntity.getMsg().length() > 0) {

                            // With several picked images, each upload callback writes here in
                            // turn, so the response that arrives last decides which path gets
                            // submitted.
                            buspicpath = imageUploadEntity.getMsg();
                        }
                    } else {
                        buspicpath = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                    Toast.makeText(getApplicationContext(), "图片上传失败可重新尝试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("ddsfec", "onActivityResult: " + requestCode + "?" + resultCode);
        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            // Request 200 is the picker started by chooseImage, which is only called from the 400
            // branch, so picking always follows a camera photo.
            if (requestCode == 200) {
                List<String> path = data.getStringArrayListExtra("select_result");

                Bitmap bitmap;
                small.clear();
                // Each picked file is decoded through getSmallBitmap with a 480 by 800 bound. It
                // is saved under FILERESOURCES as a second-precision timestamp plus the loop
                // index, so files from one result differ by the index even within the same second.
                for (int i = 0; i < path.size(); i++) {
                    String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                    String photoName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + i + ".jpg";
                    int width = 480;
                    int height = 800;
                    bitmap = ImageUtil.getSmallBitmap(path.get(i), width, height);
                    ImageUtil.savaImage(CompanySelfAddActivity.this, bitmap, strImgPath + photoName);
                    small.add(strImgPath + photoName);
                }

                // Every compressed copy goes through addPicView, so picking three images draws,
                // saves and uploads three times, and the preview ends on the last one.
                if (small.size() > 0) {
                    for (int j = 0; j < small.size(); j++) {
                        addPicView(small.get(j), false);
                    }
                }
            }
            if (requestCode == 400) {

                Log.e("ddsfec", "onActivityResult: " + outputImage.getAbsolutePath());
                waterStringDate = DateUtils.getDate();
                // The picker's result arrives later as request 200, where the watermarking
                // happens; a cancelled picker produces no image and no upload.
                chooseImage();
            }
        }

    }


    /**
     * 给图片添加水印后显示并上传
     *
     * @param path
     * @param rotate
     */
    private void addPicView(String path, boolean rotate) {
        //根据原始图片路径获取到图片
        imgYYZZ = path;
        Bitmap bitmapBase;
        // Rotating turns the decoded image 90 degrees, so a portrait image becomes landscape and
        // the size branch below picks the other limits.
        if (rotate) {
            bitmapBase = WatermarkUtil.rotateBitmap(BitmapFactory.decodeFile(path), 90.0F);
        } else {
            bitmapBase = BitmapFactory.decodeFile(path);
        }
        //获取高宽
        int height = bitmapBase.getHeight();
        int width = bitmapBase.getWidth();
        Log.e("ddsfec00", "height  " + height + " width" + width);
        //判断图片是竖着还是横着：竖着限制宽度为整个宽度的四分之一，
        // 横着限制高度为整个高度的四分之一
        int limit_height = 0;
        int limit_width = 0;
        //设置尺寸
        int limit_textSize = 0;//文字尺寸和字符串宽度息息相关
        // Example: a 1200 by 1600 portrait gives an inset width limit of 300 and a text size of
        // 60. A 1600 by 1200 landscape gives an inset height limit of 300 and a text size of 100.
        // The limit not chosen stays 0.
        if (height > width) {
            Log.e("ddsfec", "竖着");
            limit_width = width / 4;
            limit_textSize = width / 20;

        } else {
            Log.e("ddsfec", "横着");
            limit_height = height / 4;
            limit_textSize = height / 12;
        }

        Log.e("ddsfec", "addPicView: " + path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;//缩放指定倍数 数值最好为2的指数否则自动转成最近的
        // Requires outputImage to have been set by getWaterPhoto. With a sample size of 8, a 4000
        // by 3000 camera file decodes at about 500 by 375, which keeps memory low before it is
        // turned -90 degrees and scaled to the limit.
        Bitmap oldBitmap = BitmapFactory.decodeFile(outputImage.getAbsolutePath(), options);//摄像头拍摄后的图片
        Bitmap corver = WatermarkUtil.rotateBitmap(oldBitmap, -90.0F);//拍摄后照片需要旋转，得到与原始图片 相适应的图片
        Bitmap corverFinal = WatermarkUtil.scaleBitmapLimit(corver, limit_height, limit_width);
        // The camera inset is drawn onto the base image first and both text lines go onto that
        // result, so the text is painted after the inset.
        Bitmap bitmapBaseNew = WatermarkUtil.addRectWatermark(bitmapBase, corverFinal, true);
        Log.e("ddsfec", "尺寸: " + limit_textSize);


        // x is the full width minus one text size per character, since the *10/10 leaves the
        // length unchanged, and y sits one and a half text sizes above the bottom. With width
        // 1200, size 60 and a 15-character text, x is 1200 - 900 = 300 and y is height - 90.
        Bitmap bitmapBaseNew3 = WatermarkUtil.addTextWatermark(bitmapBaseNew, waterText,
                limit_textSize, Color.RED,
                bitmapBaseNew.getWidth() - (waterText.length() * 10 / 10 * limit_textSize),
                bitmapBaseNew.getHeight() - (limit_textSize * 3 / 2), false);
        // Integer math takes six tenths of the length, rounded down, as the character count. A
        // 19-character date at size 60 gives 114 / 10 = 11, times 60 = 660, so x is width - 660,
        // and y is half a text size above the bottom.
        Bitmap bitmapBaseNew2 = WatermarkUtil.addTextWatermark(bitmapBaseNew3, waterStringDate,
                limit_textSize,

                Color.RED,
                bitmapBaseNew.getWidth() - (waterStringDate.length() * 6 / 10 * limit_textSize),
                bitmapBaseNew.getHeight() - limit_textSize / 2, false);
        imgPath.setImageBitmap(bitmapBaseNew2);

        Log.e("ddsfec", "addPicView: " + SystemConfig.AndroidConfig.FILERESOURCES);
        // The file is named after waterText, so each watermark for the same company, tz and
        // address overwrites the same file before upload.
        File file = new File(SystemConfig.AndroidConfig.FILERESOURCES + waterText + ".jpg");
        WatermarkUtil.save(bitmapBaseNew2, file, Bitmap.CompressFormat.JPEG, false);
        // The upload is asynchronous, so control returns as soon as the request is queued and the
        // dismiss below follows straight away.
        upLoadPic(file.getPath());
        progressDialog.dismiss();
    }


    /**
     * 相册选择
     */
    private void chooseImage() {
        // show_camera and select_count_mode are read by the picker; the chosen paths come back
        // under select_result, which the 200 branch of onActivityResult handles.
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("android.intent.extras.CAMERA_FACING_FRONT", 1);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

}

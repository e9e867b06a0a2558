/*
 * Runs the screen where an exam taker is chosen and an anti-counterfeit photo is taken before a
 * standalone exam starts. onCreate binds the views and reads the exam extras, and onClick opens
 * either a people picker (request 50) or a photo screen (request 5). onActivityResult fills the
 * person fields, or builds the watermark text, uploads the selfie, then draws and uploads a
 * watermarked composite. The selfie upload sets zipaiUrl and the composite upload sets picPath.
 * initActionTest refuses to start until picPath, name, ID number and user type are set, and
 * actionTest posts them and opens ActionTestActivity.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.ActionTestBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.IDCard;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import io.vov.vitamio.utils.DateUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 无对象单独考试的  界面
 */

public class IndependentTestActivity extends AppCompatActivity {

    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;

    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;

    @BindView(R.id.action_test)
    TextView actionTest;

    @BindView(R.id.test_iv)
    ImageView testIv;
    @BindView(R.id.test_title_tv)
    TextView testTitleTv;
    @BindView(R.id.test_enterprise_tv)
    TextView testEnterpriseTv;
    @BindView(R.id.test_personnel_tv)
    TextView testPersonnelTv;
    @BindView(R.id.test_name_et)
    EditText testNameEt;
    @BindView(R.id.test_id_number_et)
    EditText testIdNumberEt;
    @BindView(R.id.spinner_test_user_type)
    Spinner spinnerTestUserType;
    @BindView(R.id.scs_ckdt_tv)
    TextView scs_ckdt_tv;
    /**
     * Server path from the composite upload. While it is null or empty, initActionTest shows a
     * toast instead of starting the exam. A null upload entity resets it to empty.
     */
    private String picPath;
    /**
     * Set to the click time in initActionTest and sent as examtimestr.
     */
    private String time;
    private String mLang;
    private String mLat;
    private ProgressDialog progressDialog;
    private String mAddr = "";
    /**
     * The final watermarked composite. It is written before the composite upload starts, so the
     * preview built by zipPic() on that upload's success can rely on it.
     */
    private Bitmap pitchBitmap;
    private String svrcode;
    private String idcard;
    /**
     * Timestamp drawn at the bottom right of the composite. It is rebuilt by makeWaterString on
     * every photo result.
     */
    String waterStringDate;
    /**
     * Server reply for the selfie upload, forwarded to ActionTestActivity. It stays null if that
     * upload has not answered by the time the exam starts.
     */
    String zipaiUrl;
    /**
     * Caption drawn at the bottom left. It is also used as the cache file name of the saved
     * composite.
     */
    String waterText = "";
    private String orgname;
    private int userid;
    private int id;
    /**
     * Label of the selected spinner entry, sent as eyType. The placeholder at index 0 blocks the
     * exam.
     */
    private String nameType;
    private String examiner;
    private String examtype;

    /**
     * The selection listener indexes this array by spinner position, so its order must match the
     * spinner's entries. Positions 1–3 are the ones onActivityResult selects for types "1"–"3".
     */
    String[] spinner = new String[]{"请选择", "法人", "管理员", "从业人员"};

    /**
     * bind must run first because the dialog, title and initView all touch bound views. The dialog
     * must exist before any upload shows it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_independent_test);
        ButterKnife.bind(this);
        setProgressDialog();
        initTitleBar();
        initView();

    }

    /**
     * One dialog is kept for the whole screen, and uploadPic reuses it with its own message.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("获取详细信息中....");
        progressDialog.setCancelable(true);
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_38afff).init();
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.action_test));
    }

    /**
     * 页面初始化
     */
    private void initView() {
        // A non-empty examiner extra fixes the taker. It fills name and ID, forces spinner
        // position 3, and makes the people picker unclickable. ButterKnife.bind already made that
        // view clickable, so clearing the flag here, after binding, is what sticks.
        Intent intent = getIntent();
        // Missing extras default to 0, and that 0 is still sent to the server as spexampaperId or
        // qyuserid.
        id = intent.getIntExtra("id", 0);
        examiner = intent.getStringExtra("examiner");
        if (!TextUtils.isEmpty(examiner)) {
            testPersonnelTv.setText(examiner);
            testNameEt.setText(examiner);
            spinnerTestUserType.setSelection(3);
            spinnerTestUserType.setEnabled(false);
            idcard = intent.getStringExtra("idcard");
            if (!TextUtils.isEmpty(idcard)) {
                testIdNumberEt.setText(idcard);
            }
            testPersonnelTv.setClickable(false);
        }
        userid = intent.getIntExtra("userid", 0);
        examtype = intent.getStringExtra("examtype");
        orgname = intent.getStringExtra("orgname");
        LogUtil.e("tag", "id:" + id);
        LogUtil.e("tag", "userid:" + userid);
        LogUtil.e("tag", "examtype:" + examtype);
        testEnterpriseTv.setText(SystemUtils.getSharedPreferences(this, "username"));
        // Keeps nameType in step with the spinner, including selections set from code in
        // onActivityResult.
        spinnerTestUserType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                nameType = spinner[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 监听
     *
     * @param view
     */
    @OnClick({R.id.test_iv, R.id.test_personnel_tv, R.id.action_test, R.id.ccwb_common_title_bar_layout_left})
    public void onClick(View view) {
        // The request codes set here are the ones onActivityResult matches: 5 for the photo
        // screen, 50 for the people picker.
        Intent intent;
        switch (view.getId()) {
            case R.id.action_test:
                initActionTest();
                break;
            case R.id.test_iv:
                intent = new Intent(this, CompanySelfImgActivity.class);
                intent.putExtra("name", "我");
                intent.putExtra("title", "防伪认证");
                startActivityForResult(intent, 5);
                break;
            case R.id.test_personnel_tv:
                intent = new Intent(this, TestPeoplectivity.class);
                startActivityForResult(intent, 50);
                break;
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes the popup shared through ImageUtil, if it is showing, and only
        // otherwise leaves the screen.
        if (ImageUtil.mPopupWindow != null && ImageUtil.mPopupWindow.isShowing()) {
            ImageUtil.mPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // People picker result: type "1", "2" or "3" selects the same spinner position. Any other
        // type leaves the spinner as it was while name and ID are still filled.
        if (requestCode == 50 && resultCode == 100) {
            String name = data.getStringExtra("name");
            String type = data.getStringExtra("type");
            String idcard = data.getStringExtra("idcard");
            switch (type) {
                case "1":
                    spinnerTestUserType.setSelection(1);
                    break;
                case "2":
                    spinnerTestUserType.setSelection(2);
                    break;
                case "3":
                    spinnerTestUserType.setSelection(3);
                    break;
            }
            testPersonnelTv.setText(name);
            testNameEt.setText(name);
            testIdNumberEt.setText(idcard);
        }
        // makeWaterString must run first because makeWaterPicV2 draws waterText and
        // waterStringDate. The selfie is uploaded with zipai true, so its reply sets zipaiUrl and
        // deletes the selfie file.
        if (requestCode == 5 && resultCode == 10) {
            makeWaterString();
            String selfFilePath = data.getStringExtra("self");
            uploadPic(selfFilePath, true);
            String backFilePath = data.getStringExtra("background");
            //对图片进行操作
            makeWaterPicV2(selfFilePath, backFilePath);

        }
    }


    /**
     * Sizes follow the background's shorter side. Portrait 3000×4000 gives limit_width 750 and
     * text size 3000/20=150, with limit_height left 0. Landscape 4000×3000 gives limit_height 750
     * and text size 3000/18=166, with limit_width 0. The selfie is scaled under those limits and
     * drawn onto the background, then caption and date are added.
     */
    private void makeWaterPicV2(String selfFilePath, String backFilePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(backFilePath);
        Bitmap bitmapBackground = WatermarkUtil.rotateBitmap(bitmap, WatermarkUtil.readPictureDegree(backFilePath));
        int height = bitmapBackground.getHeight();
        int width = bitmapBackground.getWidth();
        int limit_height = 0, limit_width = 0;
        // The text size also places both lines. The caption sits at x=5 with its baseline 1.5
        // sizes above the bottom. The date's baseline sits half a size above the bottom, at x =
        // width − (length*6/10)*size in integer steps. A 19-character date at size 150 on width
        // 3000 gives 114/10=11, 11*150=1650, so x=1350.
        int limit_textSize = 0;
        if (height > width) {
            limit_width = width / 4;
            limit_textSize = width / 20;
        } else {
            limit_height = height / 4;
            limit_textSize = height / 18;
        }

        /*
         * 取得文字的长度，判断是否超过图片的宽度，如果超过，逐步减小字体大小
         */
        limit_textSize = calculateTextSize(width, waterText, limit_textSize);

        //自拍照
        Bitmap bitmapSelf = BitmapFactory.decodeFile(selfFilePath);
        //缩放自拍照
        Bitmap bitmapWater = WatermarkUtil.scaleBitmapLimit(bitmapSelf, limit_height, limit_width);
        //在背景图上添加自拍照
        Bitmap rectBitmap = WatermarkUtil.addRectWatermark(bitmapBackground, bitmapWater, true);

        /*
         * 添加文字水印
         */
        //left-bottom
        Bitmap textBitmap = WatermarkUtil.addTextWatermark(rectBitmap, waterText, limit_textSize, Color.RED, 5, rectBitmap.getHeight() - limit_textSize * 3 / 2, Paint.Align.LEFT, false);
        /*
         * 添加时间水印
         */
        pitchBitmap = WatermarkUtil.addTextWatermark(textBitmap, waterStringDate, limit_textSize, Color.RED, rectBitmap.getWidth() - waterStringDate.length() * 6 / 10 * limit_textSize, rectBitmap.getHeight() - limit_textSize / 2, false);
        // 保存Bitmap
        File file = new File(getExternalCacheDir().getAbsolutePath() + File.separator + waterText + ".jpg");

        // The composite is saved to the external cache before its upload. That upload passes zipai
        // false, so its reply sets picPath and the preview.
        WatermarkUtil.save(pitchBitmap, file, Bitmap.CompressFormat.JPEG, false);
        uploadPic(file.getPath(), false);

        // The background is deleted once the composite has been saved, the selfie once its upload has answered.
        WatermarkUtil.delFile(backFilePath);
        // Both uploads started above are still running here; their own callbacks cancel the dialog
        // again when they answer.
        progressDialog.dismiss();
    }


    /**
     * 字体调整
     *
     * @param width
     * @param text
     * @param limit_textSize
     * @return
     */
    private int calculateTextSize(int width, String text, int limit_textSize) {
        // Steps down by 5 until the text's measured width fits. For example, at 150 the text
        // measures 3200 on a width of 3000, so sizes 145, 140 and so on are tried. The first size
        // that fits is returned.
        Paint paint = new Paint();
        while (true) {
            paint.setTextSize(limit_textSize);
            float textWidth = paint.measureText(text);
            if (textWidth <= width) {
                return limit_textSize;
            } else {
                limit_textSize -= 5;
            }
        }
    }

    /**
     * 创建水印字符串
     */
    private void makeWaterString() {
        // All watermark inputs come from shared preferences, plus an optional tz extra that
        // defaults to "".
        mLat = SystemUtils.getSharedPreferences(this, "gsp_lat");
        mLang = SystemUtils.getSharedPreferences(this, "gps_lang");
        mAddr = SystemUtils.getSharedPreferences(this, "gps_address");
        String entername = SystemUtils.getSharedPreferences(this, "empcode");
        String tz = getIntent().hasExtra("tz") ? getIntent().getStringExtra("tz") : "";
        String addr = SystemUtils.getSharedPreferences(this, "entaddr");
        waterStringDate = DateUtils.getDate("yyyy-MM-dd HH:mm:ss");
        waterText = entername + " " + tz + " " + addr;
        if ("79".equals(svrcode)) {
        }
        String phone = SystemUtils.getSharedPreferences(this, "phone");
        // Keeps the first three characters and characters 7–10, so "12345678901" becomes
        // "123****8901". The stored phone needs at least 11 characters.
        String secretPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        // Final caption: address, longitude and latitude in degrees, tz, then the masked phone,
        // e.g. "addr(lang°, lat°) tz 123****8901".
        waterText = mAddr + "(" + mLang + "°, " + mLat + "°) " + tz + " " + secretPhone;
    }


    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the request.
     * For 1600×1200 against 200×200, the halves are 800×600. That passes at 1 and 2, and at 4
     * gives 200×150, which stops the loop because 150<200, so the result is 4 (a roughly 400×300
     * decode). An image already within the request returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                            int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Two-pass decode: the first pass only reads bounds into options, the second decodes at the
     * computed sample size.
     */
    private Bitmap zipPic(String picPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picPath, options);
        options.inSampleSize = calculateInSampleSize(options, 200, 200);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(picPath, options);
    }

    // 缩放Bitmap对象
    private Bitmap zipPic() {
        // Scales the composite to 30% for the preview, e.g. 3000×4000 becomes 900×1200.
        Matrix matrix = new Matrix();
        matrix.setScale(0.3f, 0.3f);
        return Bitmap.createBitmap(pitchBitmap, 0, 0, pitchBitmap.getWidth(),
                pitchBitmap.getHeight(), matrix, false);
    }

    /**
     * 图片上传
     *
     * @param path
     */
    private void uploadPic(final String path, final boolean zipai) {
        // Sends the file as multipart field file_upload. With zipai true, the reply only sets
        // zipaiUrl and deletes the local file. With zipai false, a non-empty reply sets picPath,
        // shows the preview, and reveals a link that opens the local file.
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        File file = new File(path);
        params.addBodyParameter("file_upload", file);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                progressDialog.cancel();
                try {
                    ImageUploadEntity imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (zipai) {
                        zipaiUrl = imageUploadEntity.getMsg();
                        WatermarkUtil.delFile(path);
                        return;
                    }
                    if (imageUploadEntity != null) {
                        // An empty message leaves picPath unchanged, so a previously uploaded
                        // picture still counts.
                        if (imageUploadEntity.getMsg().length() > 0) {
                            testIv.setImageBitmap(zipPic());
                            picPath = imageUploadEntity.getMsg();
                            scs_ckdt_tv.setVisibility(View.VISIBLE);
                            scs_ckdt_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LogUtil.e("tag", "path" + path);
                                    Intent intent = new Intent(IndependentTestActivity.this, LicenseActivity.class);
                                    // The viewer gets the local file path, not the server path
                                    // stored in picPath.
                                    intent.putExtra("url", path);
                                    startActivity(intent);
                                }
                            });
                            LogUtil.e("tag", "picPath"+picPath);
                            Toast.makeText(IndependentTestActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        picPath = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("error", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 考试数据
     */
    private void initActionTest() {
        // Checks run in order and only the first failure is shown. The time is taken on the click,
        // even when validation fails.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        time = sdf.format(curDate);
        if (TextUtils.isEmpty(picPath)) {
            Toast.makeText(this, "请先上传防伪图片,然后考试!!!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(testNameEt.getText().toString())) {
            Toast.makeText(this, "请在上方选择考试人员", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(testIdNumberEt.getText().toString())) {
            Toast.makeText(this, "请在上方选择考试人员", Toast.LENGTH_SHORT).show();
        } else if (nameType.equals("请选择")) {
            Toast.makeText(this, "请选择用户类型", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // IDCardValidate returns "" for a valid number and an error message otherwise. If
                // validation throws, the exception is only printed and the request still goes out.
                if (!"".equals(IDCard.IDCardValidate(testIdNumberEt.getText().toString()))) {
                    Toast.makeText(this, IDCard.IDCardValidate(testIdNumberEt.getText().toString()), Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            actionTest();
        }
    }

    /**
     * 请求考试数据
     */
    private void actionTest() {
        // Every value sent comes from the fields set earlier and the current field texts. The
        // person label's text is sent as examername, separately from inName.
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("spexampaperId", id + "");
        params.put("qyuserid", userid + "");
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("examtype", examtype);
        params.put("examername", testPersonnelTv.getText().toString());
        params.put("examtimestr", time);
        params.put("picPath", picPath);
        params.put("inName", testNameEt.getText().toString());
        params.put("idcard", testIdNumberEt.getText().toString());
        params.put("eyType", nameType);
        // 日志中不输出userkey
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("userkey");
        Log.e("test", logParams.toString());
        OKHttp3Task.newInstance(params, getMainLooper())
                .test()
                .responseBean(SystemConfig.URL.ACTION_TEST, new IBeanCallBack<ActionTestBean>() {
                    @Override
                    public void success(String result, final ActionTestBean actionTestBean) {
                        LoadingUtils.hideDialog();
                        // On a true flag, the first three entries of dataList are forwarded, so
                        // the reply must hold at least three. The flags reuse an existing
                        // ActionTestActivity, and this screen then finishes. On a false flag, only
                        // the server's error message is shown.
                        if (actionTestBean.isTerminalExistFlag()) {
                            Intent intent = new Intent(IndependentTestActivity.this, ActionTestActivity.class);
                            intent.putExtra("list1", actionTestBean.getDataList().get(0));
                            intent.putExtra("list2", actionTestBean.getDataList().get(1));
                            intent.putExtra("list3", actionTestBean.getDataList().get(2));
                            intent.putExtra("id", id);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("zipaiUrl", zipaiUrl);
                            startActivity(intent);
                            finish();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), actionTestBean.getErrMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void fail(String result) {
                        // A failed request only hides the loading dialog, leaving the screen as it
                        // was for another try.
                        LoadingUtils.hideDialog();
                    }
                });
    }


}

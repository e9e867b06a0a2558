/*
 * Shows one image-text lesson as a PDF and saves how far the user got. The intent supplies the
 * document URL, ids and resume page; the MD5 of the URL names a cache file under FilePath.
 * initData opens the cached file when it exists and is non-empty, and otherwise downloads it and
 * opens it on success. The viewer reports page changes into currentPage. Leaving through the
 * title-bar arrow or the system back button sends that page to the progress-save endpoint.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.StudySavedEntity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.scbiz.app.ui.R;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.io.File;
import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.common.util.MD5;
import org.xutils.http.RequestParams;
import org.xutils.x;

/*
图文内容详情
 */
public class ImageText_listActivity extends AppCompatActivity {
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.pdf_view)
    PDFView pdfView;
    @BindView(R.id.pageTv1)
    TextView pageTv1;
    @BindView(R.id.pageTv)
    TextView pageTv;
    private String path;
    private String name;
    /**
     * Cache directory for downloaded documents. The download target is built as FilePath + name,
     * while initData looks for new File(FilePath, name); the two name the same file only when
     * FilePath ends with a path separator.
     */
    String FilePath = SystemConfig.AndroidConfig.FILERESOURCES;
    /**
     * Set in initData and opened by initPDF, including after a download.
     */
    private File file;
    private long studystaffid;
    private int courseid;
    private int coursedetailid;
    /**
     * Page index the viewer last reported, starting at 0; it is the value saved as pagenum.
     */
    private int currentPage;
    /**
     * Saved page from the intent, 0-based; it is the page the viewer opens first.
     */
    private int pagenum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_text_list);
        ButterKnife.bind(this);
        initToolBar();
        initData();

    }

    private void initToolBar() {
        Intent intent = getIntent();
        String content = intent.getStringExtra("content");
        path = intent.getStringExtra("path");
        // The cache name is the MD5 of the whole path, so two documents whose URLs end alike
        // still get their own files. Path must be non-null, or this line throws.
        name = MD5.md5(path);
        studystaffid = intent.getLongExtra("studystaffid", 0);
        courseid = intent.getIntExtra("courseid", 0);
        coursedetailid = intent.getIntExtra("coursedetailid",0);
        pagenum = intent.getIntExtra("pagenum",0);
        ImmersionBar.with(this).statusBarColor(R.color.color_38afff).init();
        ccwbCommonTitleBarTvTitle.setText(content == null ? "图文学习详情" : content);
    }

    private void initData() {
        file = new File(FilePath, name);
        // A zero-length file counts as missing, so an empty leftover file is downloaded again
        // rather than handed to the viewer.
        if (file.exists() && file.length() != 0) {
            initPDF();
        } else {
            initXUilts();
        }

    }

    private void initXUilts() {
        // Downloads straight from the lesson path into the cache file; only success and error are
        // handled.
        RequestParams params = new RequestParams(path);
        params.setSaveFilePath(FilePath + name);
        x.http().get(params, new Callback.ProgressCallback<File>() {

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onSuccess(File result) {
                Toast.makeText(ImageText_listActivity.this, "文件下载成功", Toast.LENGTH_SHORT).show();
                // initPDF opens the file field set in initData, not the result argument, so the
                // two paths must agree.
                initPDF();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure nothing is loaded into the viewer, and currentPage stays 0 unless a
                // page change is reported.
                Toast.makeText(ImageText_listActivity.this, "文件下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void initPDF() {
        // Opens the cached file with horizontal swiping, starting at pagenum; the two listeners
        // keep the page labels current.
        pdfView.fromFile(file)
                .enableSwipe(true) // allows to block changing pages using swipe
                 .swipeHorizontal(true)
                .enableDoubletap(false)
                .defaultPage(pagenum)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {

                        // Example: with 10 pages and pagenum 2, pageTv shows "10" and pageTv1
                        // shows "3/", because the index is 0-based.
                        pageTv.setText(nbPages + "");
                        pageTv1.setText(pagenum + 1 + "/");
                    }
                }).onPageChange(new OnPageChangeListener() {
            @Override
            public void onPageChanged(int page, int pageCount) {
                // currentPage changes only here, and it is the page that initOkHttp saves as pagenum.
                currentPage = page;
                pageTv1.setText(page + 1 + "/");
            }
        })
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(0)
                .load();

    }

    /**
     * The title-bar arrow saves progress and then finishes; the save request runs while the
     * activity is closing.
     */
    @OnClick(R.id.ccwb_common_title_bar_layout_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left:
                initOkHttp();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        initOkHttp();
    }

    /*
    保存学习进度
     */
    private void initOkHttp() {
        // Shows the loading dialog and posts the ids and current page to the progress endpoint;
        // coursehour is always sent empty from this screen.
        LoadingUtils.newInstance(this, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.put("courseid", "" + courseid);
        params.put("studystaffid", "" + studystaffid);
        params.put("coursedetailid", "" + coursedetailid);
        params.put("pagenum", "" + currentPage);
        params.put("coursehour", "");
        OKHttp3Task.newInstance(params, getMainLooper())
                .test().responseBean(SystemConfig.URL.STUDY_PROGRESS_SAVE, new IBeanCallBack<StudySavedEntity>() {
            @Override
            public void success(String result, StudySavedEntity studySavedEntity) {
                // The success toast needs both isSuccess and code "200"; any other reply closes
                // the dialog without a message.
                if (studySavedEntity.isSuccess() && studySavedEntity.getCode().equals("200")) {
                    Toast.makeText(ImageText_listActivity.this, "保存学习进度成功", Toast.LENGTH_SHORT).show();
                }
                LoadingUtils.hideDialog();
            }

            @Override
            public void fail(String result) {
                // A failed request only shows a toast; the progress is not kept for a retry.
                Toast.makeText(ImageText_listActivity.this, "保存学习进度失败", Toast.LENGTH_SHORT).show();
                LoadingUtils.hideDialog();
            }
        });
    }
}

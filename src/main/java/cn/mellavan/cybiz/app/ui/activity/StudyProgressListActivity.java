/*
 * Shows a paged list of study courses (video when coursestype is "1", image-text when "2") with
 * their progress, filtered by status tags, a course-type spinner and a search box, all feeding one
 * request method. Every filter change, pull-to-refresh or EventBus string resets page to 1 and
 * calls requestVideoListData, while load-more increments page and appends. Tapping a course stores
 * its id and title, opens the camera, and on return stamps the photo with the current date-time,
 * saves it and opens the matching detail screen with the image path. The spinner's entries come
 * from a dictionary request whose first entry is a prepended "全部".
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.bright_kitchen.bean.StudyProgressListEntity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.widget.CirCleProgressBar;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DtypeResult;
import cn.mellavan.cybiz.app.loadmore.LoadMoreFooter;
import cn.mellavan.cybiz.app.loadmore.LoadMoreListener;
import cn.mellavan.cybiz.app.loadmore.LoadMoreRecyclerView;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallerix.y_15_self_check.util.DateUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 学习进度
 */
public class StudyProgressListActivity extends CustomActivity implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle; //标题标签
    @ViewInject(R.id.recyclerView)
    private LoadMoreRecyclerView mRecyclerView; //recyclerView
    @ViewInject(com.gallerix.y_15_self_check.R.id.swipeRefreshLayout)    //下拉刷新
    private SwipeRefreshLayout mSwipeRefreshLayout; //下拉刷新
    /**
     * Renders mLists directly, so any change to mLists must be followed by a notifyDataSetChanged
     * call.
     */
    private CommonAdapter<StudyProgressListEntity.RowsBean> mAdapter;  //列表Adater
    /**
     * Empty means all statuses; otherwise "1", "2" or "3", the tag position chosen in the status
     * flow layout.
     */
    private String searchStatus = "";//搜索的学习状态
    /**
     * Starts as the intent's searchType and is used to preselect the matching spinner entry; after
     * a spinner pick it holds the spinner position as text, with "" for position 0.
     */
    private String searchType = "";//搜索类别
    /**
     * 1-based page number; resetting it to 1 makes the next successful response replace the list
     * instead of appending.
     */
    private int page = 1; //初始页
    /**
     * Used both as the page size sent to the server and as the threshold that ends load-more when
     * a page returns fewer rows.
     */
    private int rows = 10;  //每页显示行数
    private String staffcard;   //身份证号
    private String mImgPath = "";   //mImgPath 打开相机拍照的照片存储绝对路径
    private String coursestype; // 1为视频 2为图文
    private List<StudyProgressListEntity.RowsBean> mLists = new ArrayList<>(); //视，图文列表
    private Context mContext;
    /**
     * Set together with content when an item is tapped, then read after the camera returns, so
     * they must survive until onActivityResult runs.
     */
    private int clickedCourseId = 0; //点击的图文或视频的id
    @ViewInject(R.id.ll_view_default)
    LinearLayout llViewDefault;
    @ViewInject(R.id.id_flowlayout)
    private TagFlowLayout flowLayout;
    @ViewInject(R.id.type_list)
    Spinner typeList; //视频搜索类别
    /**
     * Title of the tapped course, passed to the detail page as "content".
     */
    private String content = "";
    /**
     * Not injected; it is looked up in initTitleBar and must be set before any
     * requestVideoListData call, which reads its text.
     */
    EditText searchBox; //搜索编辑框
    @ViewInject(R.id.tv_default_info)
    TextView tvDefaultInfo; //默认提示信息

    private CourseTypeAdater spinnerAdapter;
    private List<CY_DtypeResult.ListObjectBean> typeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // handleIntent must run before initTitleBar because the title is chosen from coursestype,
        // and initTitleBar must run before initView because the tag and spinner listeners it
        // installs call requestVideoListData, which reads searchBox.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vidio_list);
        x.view().inject(this);
        EventBus.getDefault().register(this);
        handleIntent();
        mContext = this;
        initTitleBar();
        initView();
        initRecyclerView();

        // Loads the spinner entries last; until it succeeds the spinner adapter reports zero
        // items.
        getCourseTypeDict();
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Request code 1 is the only code handled in onActivityResult, which expects a thumbnail
        // Bitmap in the result's "data" extra.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1); //使用前置摄像头
        intent.putExtra("autofocus", true);
        intent.putExtra("fullScreen", false);
        intent.putExtra("showActionIcons", false);
        intent.putExtra("exatype", "2");
        startActivityForResult(intent, 1);
    }

    /**
     * 进入到详情页
     * @param intent
     */
    private void enterStudyDetailPage(Intent intent) {
        // Uses the course id and title saved by the item click listener.
        intent.putExtra("staffcard", staffcard);
        intent.putExtra("courseid", clickedCourseId);
        intent.putExtra("content", content);
        // The class chosen here replaces whatever the caller's intent already targeted; for any
        // other coursestype value the intent keeps its original target.
        if ("2".equals(coursestype)) {  //跳转到文本页面
            intent.setClass(mContext, ImageTextActivity.class);

        } else if ("1".equals(coursestype)) {
            intent.setClass(mContext, ArtplayerActivity.class);
        }
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera results are handled; a cancelled capture (any result other than RESULT_OK)
        // does nothing.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String fileName;
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                // A yyyyMMddHHmmss timestamp yields a 14-digit name, so the saved path is
                // FILERESOURCES followed by that name and ".jpg".
                fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
                //在其中回传过来的data，就可以用来进行一些相关的操作了
                Bitmap bm = data.getParcelableExtra("data");
                //给照片添加水印并保存
                merge(bm, strImgPath, fileName);
                //将照片路径传到下一个Activity中
                if (coursestype.equals("1")) {
                    Intent intent = new Intent(StudyProgressListActivity.this, ArtplayerActivity.class);
                    intent.putExtra("img", strImgPath + fileName);
                    enterStudyDetailPage(intent);
                } else if (coursestype.equals("2")) {
                    Intent intent = new Intent(StudyProgressListActivity.this, ImageTextActivity.class);
                    intent.putExtra("img", strImgPath + fileName);
                    enterStudyDetailPage(intent);
                }
            }
            // 取消拍照
            else {
                //取消掉这次拍照。
                Log.i("", "");
            }
        }
    }

    //实现bitmap和水印文字的合并
    private void merge(final Bitmap bitmap, final String dirPath, final String fileName) {
        //在当前线程中合并，照片写好后才返回，详情页打开时文件已在
        new Runnable() {
            @Override
            public void run() {
                try {
                    // The bitmap is handed to ImageUtil.zoomBitmap with 800 by 800 before
                    // watermarking.
                    Bitmap tempBitmap = ImageUtil.zoomBitmap(bitmap,800,800);

                    // An existing file with the same name is reused and overwritten by save.
                    File zhangphil = new File(dirPath, fileName);
                    if (!zhangphil.exists()) {
                        zhangphil.createNewFile();
                    }
                    int textSize = 30;  //水印字体大小
                    String nowDay = DateUtil.getSystemDateTime();
                    // Draws the current date-time in red, 30-pixel text at x 0 and 10 pixels above
                    // the bottom edge of the scaled image.
                    Bitmap bitmapWatermarkText = WatermarkUtil.addTextWatermark(tempBitmap, nowDay, textSize, Color.RED, 0, tempBitmap.getHeight() - 10, true);
                    WatermarkUtil.save(bitmapWatermarkText, zhangphil, Bitmap.CompressFormat.JPEG, true);
                } catch (Exception e) {
                    // Failures are only printed; the caller is never told.
                    e.printStackTrace();
                }
            }
        }.run();
    }

    /**
     * 获取bundler数据
     */
    private void handleIntent() {
        // Any extra missing from the intent leaves its field null, replacing the field's initial
        // value.
        if (getIntent() != null) {
            staffcard = getIntent().getStringExtra("staffcard");
            coursestype = getIntent().getStringExtra("coursestype");
            mImgPath = getIntent().getStringExtra("img");
            searchType = getIntent().getStringExtra("searchType");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化列表的刷新与加载更多
     */
    private void initRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeResources(com.baidu.ocr.ui.R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Load-more and the footer's reload both move to the next page; the response handler
        // appends its rows to mLists.
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {  //加载更多
            @Override
            public void onLoadMore() {
                page++;
                requestVideoListData();
            }
        });

        mRecyclerView.setOnClickReloadListener(new LoadMoreFooter.OnClickReloadListener() {
            @Override
            public void onClickReload() {
                page++;
                requestVideoListData();
            }
        });
    }

    private void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    /**
     * Disables further load-more until onRefresh turns it back on.
     */
    private void onLoadMoreError() {
        mRecyclerView.loadMoreError();
        mRecyclerView.setCanloadMore(false);
    }

    /**
     * Also disables load-more; onRefresh re-enables it.
     */
    private void onLoadMoreEnd() {
        mRecyclerView.loadMoreEnd();
        mRecyclerView.setCanloadMore(false);
    }

    /**
     * Replaces the list with the default view and its standard message.
     */
    public void onLoadError() {
        mRecyclerView.setVisibility(View.GONE);
        llViewDefault.setVisibility(View.VISIBLE);
        tvDefaultInfo.setText(getResources().getString(R.string.str_default_info));
    }

    private void initTitleBar() {
        ccwbCommonTitleBarTvTitle.setText(getResources().getString("1".equals(coursestype) ? R.string.str_videos : R.string.str_doc));

        // Hides the code icon in the shared title bar so only the search box is active.
        findViewById(com.gallerix.y_15_self_check.R.id.iv_code).setVisibility(View.GONE);
        searchBox = (EditText) findViewById(com.gallerix.y_15_self_check.R.id.ed_query);

        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with non-blank text is consumed; other actions, or blank
                // text, return false and leave the event to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = searchBox.getText().toString().trim();
                    if (!TextUtils.isEmpty(key)) {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // The trimmed key is only checked here; requestVideoListData sends the
                        // box's untrimmed text as the title.
                        page = 1;
                        requestVideoListData();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void initView() {

        // Tag positions double as status codes: position 0 means all, and positions 1 to 3 are
        // sent as "1" to "3".
        List<String> vals = Arrays.asList("全部","学习中","已完成", "未学习");

        flowLayout.setAdapter(new TagAdapter<String>(vals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(StudyProgressListActivity.this).inflate(R.layout.video_keyword_item
                        , flowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        // Single selection, so the set holds at most one position; deselecting the only tag yields
        // an empty set and means all.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() == 0) {
                    searchStatus = ""; //查询全部
                } else {
                    int index = selectPosSet.iterator().next();
                    if (index == 0) {
                        searchStatus = "";
                    } else {
                        // For example, tapping "已完成" at position 2 sets searchStatus to "2" and
                        // reloads page 1.
                        searchStatus = String.valueOf(index);
                    }
                }
                page = 1;
                requestVideoListData();
            }
        });
        // The adapter is built once and bound to mLists; later loads only modify that list.
        if (mAdapter == null) { //如果图文列表适配器为空，则新创建列表

            mAdapter = new CommonAdapter<StudyProgressListEntity.RowsBean>(mContext, R.layout.video_list_item_layout, mLists) {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                protected void convert(ViewHolder holder, final StudyProgressListEntity.RowsBean bean, int position) {
                    ImageView imageView = holder.getView(R.id.img_icon);
                    RequestOptions options = new RequestOptions().error(R.drawable.picture_1);
                    Glide.with(StudyProgressListActivity.this).load(bean.getPageimg()).apply(options).into(imageView);
                    holder.setText(R.id.play_count_tv, String.valueOf(bean.getPlaynum()));
                    String created = bean.getCreated();
                    if(!TextUtils.isEmpty(created)){
                        holder.setText(R.id.endtime_tv, bean.getCreated());
                        holder.getView(R.id.date_layout).setVisibility(View.VISIBLE);
                    }else{
                        LinearLayout date_layout = holder.getView(R.id.date_layout);
                        date_layout.setVisibility(View.GONE);
                    }
                    holder.setText(R.id.tv_content, bean.getTitle());
                    LinearLayout videoDurationView = holder.getView(R.id.video_duration_layout);
                    LinearLayout playCountLayout = holder.getView(R.id.play_count_layout);
                    // Duration is shown only for videos; for image-text courses both the duration
                    // and play-count rows are hidden.
                    if ("1".equals(coursestype)) {
                        videoDurationView.setVisibility(View.VISIBLE);
                        holder.setText(R.id.video_duration_tv, getFormatTimeString(bean.getCoursehourAll()));
                    } else {
                        videoDurationView.setVisibility(View.GONE);

                        playCountLayout.setVisibility(View.GONE);
                    }

                    //绘制环形进度条
                    CirCleProgressBar processBar = holder.getView(R.id.progress_circle);
                    // The server value is treated as a percentage: 45 becomes 0.45, shown as "45%"
                    // with the ring at 45, while 0 or below shows "未学习" and 100 or above shows
                    // "已完成".
                    float percent = bean.getPercent() / 100.0f;//进度占比
                    if (percent <= 0) { //未学习
                        processBar.setCurrentProgress(0);
                        holder.setText(R.id.progress_tv, "未学习");

                    } else if (percent >= 1.0) {    //已完成
                        processBar.setCurrentProgress(100);
                        holder.setText(R.id.progress_tv, "已完成");
                    } else {
                        // The percent pattern multiplies by 100 and rounds to a whole number, so
                        // 0.456 prints as "46%".
                        DecimalFormat df = new DecimalFormat("#0%");
                        holder.setText(R.id.progress_tv, df.format(percent));
                        processBar.setCurrentProgress(percent * 100);
                    }

                    //给条目设置点击事件
                    holder.setOnClickListener(R.id.item_prefers_view, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //先拍照，再进入详情页面
                            clickedCourseId = bean.getCourseid();
                            content = bean.getTitle();
                            // The detail page is opened only after the photo comes back in
                            // onActivityResult.
                            takePhoto();
                        }
                    });
                }
            };

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
        }

        /* 课程类别下拉框 */
        spinnerAdapter = new CourseTypeAdater(this);
        typeList.setAdapter(spinnerAdapter);
        typeList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Sends the spinner position as text, not the entry's dvalue; position 0 is the
                // prepended "全部" entry and maps to an empty type.
                searchType = (position > 0)?String.valueOf(position):"";
                page = 1;
                requestVideoListData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 将时长格式化成 Android的MediaPlayer播放时长格式
     *
     * @param duration 时长，单位为秒
     * @return xx:xx:xx
     */
    private String getFormatTimeString(int duration) {
        int hour, minute, second;
        // Example: 3725 seconds gives hour 1, minute (3725 - 3600) / 60 = 2, second 5, formatted
        // "01:02:05"; 125 seconds has no hour part and gives "02:05".
        hour = duration / (3600);
        minute = (duration - hour * 3600) / 60;
        second = (duration % 60);
        StringBuilder format = new StringBuilder();
        if (hour > 0) {
            // Hours from 1 to 9 get a leading zero, 10 and above are written as they are, and 0
            // hours is omitted entirely.
            if (0 < hour && hour < 10) {
                format.append("0").append(String.valueOf(hour)).append(":");
            } else {
                format.append(String.valueOf(hour)).append(":");
            }
        }
        if (minute < 10) {
            format.append("0").append(String.valueOf(minute)).append(":");
        } else {
            format.append(String.valueOf(minute)).append(":");
        }
        if (second < 10) {
            format.append("0").append(String.valueOf(second));
        } else {
            format.append(String.valueOf(second));
        }
        return format.toString();
    }

    @Override
    public void onRefresh() {
        llViewDefault.setVisibility(View.GONE);
        page = 1;
        requestVideoListData();
        // Load-more is re-enabled right after the page-1 request is sent, undoing onLoadMoreEnd or
        // onLoadMoreError.
        mRecyclerView.setCanloadMore(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the EventBus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any String posted on the default EventBus reloads page 1 on the main thread; the event's
     * content is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListEvent(String event) {
        page = 1;
        requestVideoListData();
    }

    /**
     * 图文列表请求函数
     */
    private void requestVideoListData() {
        // Only first-page loads show the pull-to-refresh spinner; onFinished hides it under the
        // same condition.
        if (page == 1) {
            //显示动画
            showLoading();
        }
        RequestParams params = new RequestParams(SystemConfig.URL.STUDY_LIST);
        String userkey = SystemUtils.getSharedPreferences(mContext, "userkey");
        params.addBodyParameter("userkey", userkey);
        // String.valueOf turns a null field into the text "null" rather than skipping the
        // parameter.
        params.addBodyParameter("staffcard", String.valueOf(staffcard));
        params.addBodyParameter("coursestype", String.valueOf(coursestype));
        params.addBodyParameter("page", String.valueOf(page));
        params.addBodyParameter("rows", String.valueOf(rows));
        params.addBodyParameter("progresstype", String.valueOf(searchStatus));
        params.addBodyParameter("title", searchBox.getText().toString());
        params.addBodyParameter("searchtype", searchType);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors only end the load-more footer and show a toast; page keeps its
                // incremented value and the list is unchanged.
                onLoadMoreComplete();
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                onLoadMoreComplete();
                // Hides the default view on every successful response; the empty-first-page branch
                // below shows it again.
                llViewDefault.setVisibility(View.GONE);
                //result字段为网络请求来的数据
                try {
                    StudyProgressListEntity baseEntity = JSONHelper.getObject(result, StudyProgressListEntity.class);
                    // An empty or missing rows list on the first page clears mLists and shows the
                    // default view; on a later page it leaves mLists unchanged.
                    if (baseEntity != null && baseEntity.getRows() != null && baseEntity.getRows().size() > 0) {
                        if (page == 1) { //如果是第一页数据，则清空视频列表数据
                            mLists.clear();
                        }
                        mLists.addAll(baseEntity.getRows());
                        mAdapter.notifyDataSetChanged();
                        // A short page means the server has nothing more: with rows 10, a response
                        // of 7 ends load-more.
                        if(baseEntity.getRows().size()<rows){
                            mRecyclerView.loadMoreEnd();
                            mRecyclerView.setCanloadMore(false);
                        }
                    } else {
                        if (page == 1) {    //如果是第一页数据，则显示提示信息
                            mLists.clear();
                            mAdapter.notifyDataSetChanged();
                            llViewDefault.setVisibility(View.VISIBLE);
                        }
                        // This toast appears both for an empty first page and for an empty later
                        // page.
                        Toast.makeText(StudyProgressListActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Parse or binding failures show a generic error toast and leave the list as
                    // it was.
                    Toast.makeText(StudyProgressListActivity.this, R.string.str_error, Toast.LENGTH_SHORT).show();
                }

            }

            /**
             * 请求被取消时回调
             */
            @Override
            public void onCancelled(CancelledException cex) {
                onLoadMoreComplete();
            }

            //无论成功还是失败都会走
            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so a page-1 spinner is always cleared.
                if (page == 1) {
                    hideLoading();
                }
            }
        });
    }

    private void getCourseTypeDict() {
        // Skips the request once typeData holds entries, so the dictionary is fetched at most once
        // per successful load.
        if (typeData == null || typeData.size() == 0) {
            String url = SystemConfig.URL.CY_GET_DTYPE;
            RequestParams params = new RequestParams(url);
            String userkey = SystemUtils.getSharedPreferences(this, "userkey");
            params.addBodyParameter("userkey", userkey);
            params.addBodyParameter("dtype", "COURSE_SEARCH_TYPE");
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        typeList.setVisibility(View.VISIBLE);
                        CY_DtypeResult dTypeBean = JSONHelper.getObject(result, CY_DtypeResult.class);
                        if (dTypeBean != null && dTypeBean.getListObject() != null && dTypeBean.getListObject().size() > 0) {
                            typeData = dTypeBean.getListObject();
                            CY_DtypeResult.ListObjectBean first = new CY_DtypeResult.ListObjectBean();
                            first.setDvalue("");
                            first.setDname("全部");
                            // The blank-valued "全部" entry at index 0 lines up with onItemSelected,
                            // which treats position 0 as no type filter.
                            typeData.add(0, first);
                            spinnerAdapter.setData(typeData);
                            // Preselects the entry whose dvalue equals the type passed in the
                            // intent; with no match, the selection stays as it is.
                            if (!TextUtils.isEmpty(searchType)) {
                                int index = 0;
                                for (CY_DtypeResult.ListObjectBean item : typeData) {
                                    if (item != null && searchType.equals(item.getDvalue())) {
                                        typeList.setSelection(index);
                                        break;
                                    }
                                    index += 1;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure, an error or a cancel hides the spinner, so the list is
                        // then filtered only by status and search text.
                        typeList.setVisibility(View.GONE);
                        LogUtil.e("error", e.toString());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtil.e("HTTPERROR", ex.toString());
                    typeList.setVisibility(View.GONE);
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    typeList.setVisibility(View.GONE);
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    /**
     * Adapter for the course-type spinner; it reports no items until setData supplies the
     * dictionary list.
     */
    public class CourseTypeAdater extends BaseAdapter {
        private List<CY_DtypeResult.ListObjectBean> data;
        private Context mContext;

        public CourseTypeAdater(Context pContext) {
            mContext = pContext;
        }

        public void setData(List<CY_DtypeResult.ListObjectBean> data) {
            this.data = data;
            // Stores the caller's list itself, so later changes to typeData also change what the
            // spinner shows.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data != null ? data.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated for every call; convertView is not reused.
            View view = LayoutInflater.from(mContext).inflate(R.layout.coursetype_list_item_layout, null, false);
            if (view != null && data.get(position) != null) {
                TextView tv = (TextView) view.findViewById(R.id.coursetype_name_tv);
                tv.setText(data.get(position).getDname());
            }
            return view;
        }
    }
}

/*
 * Plays the videos of one course in order, tracks how far the current video has played, and
 * reports that progress to the server. onCreate sets up the GSY player and its callbacks, then
 * requestVideoData(true) loads the course detail, fills the page and picks the video to resume.
 * The progress listener updates learnSeconds. onAutoComplete, a tap on another list item, or the
 * back key lead into saveCurrentVideoAndContinue. That method posts the progress, refreshes the
 * list, and then calls getVideoToPlay with the matching action. The current video is shared across
 * these steps through currentVideo, currentVideoId and currentVideoIndex.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.StudyDetailEntity;
import cn.mellavan.bright_kitchen.bean.StudySavedEntity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ArtplayerActivity extends AppCompatActivity {

    @ViewInject(R.id.jz_video)
    private StandardGSYVideoPlayer videoPlayer;

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;

    @ViewInject(R.id.img_p)
    private ImageView imageView;

    @ViewInject(R.id.tv_video_title)
    private TextView tv_video_title;

    @ViewInject(R.id.video_list_rv)
    private RecyclerView videoList;

    @ViewInject(R.id.tv_video_time)
    private TextView videoTimeTv;

    @ViewInject(R.id.tv_name_exam)
    private TextView teacherNameTv;

    @ViewInject(R.id.video_desc_tv)
    private TextView videoDescTv;

    @ViewInject(R.id.id_flowlayout)
    private TagFlowLayout flowLayout;

    @ViewInject(R.id.orgnazation_tv)
    private TextView orgnazationTv;

    @ViewInject(R.id.check_status_tv)
    private TextView checkStatusTv;

    @ViewInject(R.id.publish_date_tv)
    private TextView publishDateTv;

    /**
     * Created in onCreate after the player exists; releaseAll checks it for null because release
     * can run before or after it is set.
     */
    OrientationUtils orientationUtils;

    /**
     * Hidden together with titlebar while the player is in landscape, so the video fills the
     * screen.
     */
    @ViewInject(R.id.ll_top)
    private LinearLayout ll_top;


    //顶部布局
    @ViewInject(com.gallerix.y_15_self_check.R.id.titlebar)
    private FrameLayout titlebar;

    /**
     * The playback position of the current video in whole seconds, rounded up. It is not a sum of
     * watched time, so seeking back lowers it. It is reset to 0 whenever a new video starts
     * preparing.
     */
    private float learnSeconds = 0;
    /**
     * The course's video list from the last detail response; each refresh replaces it with a new
     * list of new objects.
     */
    private List<StudyDetailEntity.DataBean.DetailListBean> videos;
    /**
     * Built once by initVideoList; a refresh sets it to null first so that a new adapter is built
     * over the new list.
     */
    private CommonAdapter mAdapter;

    /**
     * Replaced in handleIntent by the "courseid" extra, or by -1 when the intent lacks it.
     */
    private int courseid = 202;
    /**
     * Taken from the detail response and sent back with every progress save.
     */
    private long studystaffid;
    /**
     * Replaced in handleIntent by the "staffcard" extra, so it becomes null when that extra is
     * absent.
     */
    private String staffcard = "10000001";
    /**
     * Position in videos of the video to play. A list tap sets it before the save finishes, so it
     * can briefly differ from currentVideoId.
     */
    private int currentVideoIndex = 0;
    /**
     * Id of the video that is playing; the list uses it to highlight a row, and after a save it is
     * used to find the index again.
     */
    private int currentVideoId = 0;
    private ProgressDialog progressDialog;

    /**
     * Actions handed from saveCurrentVideoAndContinue to getVideoToPlay once progress has been
     * saved or skipped.
     */
    private static final int ACTION_PLAY_NEXT_VIDEO = 1;
    private static final int ACTION_PLAY_CLICKED_VIDEO = 2;
    private static final int ACTION_EXIT_PAGE = 3;
    /**
     * Null until the first detail response picks a video; while it is null, back leaves without
     * saving.
     */
    private StudyDetailEntity.DataBean.DetailListBean currentVideo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artplayer);
        x.view().inject(this);
        StatusBarUtil.setColor(this, Color.BLACK, 0);

        //初始化进度加载框
        setProgressDialog();

        // Must run before the intent's title and image are read and before requestVideoData, which
        // sends courseid and staffcard.
        handleIntent();
        // The title from the intent shows at once; initPage later overwrites tv_video_title with
        // the server's title.
        String title = getIntent().getStringExtra("content");
        String imgPath = getIntent().getStringExtra("img");

        if (!StringTool.isEmpty(title)) {
            ccwbCommonTitleBarTvTitle.setText(title);
            tv_video_title.setText(title);
        }
        if (!StringTool.isEmpty(imgPath)) {
            File file = new File(imgPath);
            Glide.with(this).load(file).into(this.imageView);
        }
        // This local view, showing the launcher icon, becomes the player thumbnail. The image from
        // the intent path goes to the injected imageView field instead.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(com.baidu.ocr.ui.R.mipmap.ic_launcher);

        // 设置隐藏进度条
        hideProgressSeekbar();

        videoPlayer.setThumbImageView(imageView);
        //隐藏title
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //隐藏全屏按键
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);

        // The button is hidden, but this listener still runs through performClick in
        // onBackPressed, which is how landscape is left. Each click toggles the orientation, then
        // shows or hides the page chrome to match.
        videoPlayer.getFullscreenButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orientationUtils.resolveByClick();
                        if (orientationUtils.isClickLand()){
                            ll_top.setVisibility(View.GONE);
                            titlebar.setVisibility(View.GONE);
                            videoPlayer.getBackButton().setVisibility(View.VISIBLE);
                        }else {
                            ll_top.setVisibility(View.VISIBLE);
                            titlebar.setVisibility(View.VISIBLE);
                            videoPlayer.getBackButton().setVisibility(View.GONE);
                        }
                    }
                }
        );

        // Turns off the player's own touch gestures, along with the reflected seek bar that is
        // hidden above.
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArtplayerActivity.this.onBackPressed();
            }
        });
        // Example: currentPosition 12345 ms gives 12.345 s, which rounds up to 13.
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                learnSeconds = (float) Math.ceil(currentPosition / 1000.0);
                Log.i("player","onProgress->learnSeconds->"+learnSeconds);
            }
        });

        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                Log.i("player", "开始加载");
                learnSeconds = 0;
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                Log.i("player", "加载完毕");
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {
                // The second callback argument is read as the player so that its manager's
                // position can be logged.
                StandardGSYVideoPlayer videoPlayer = (StandardGSYVideoPlayer) objects[1];
                Log.i("player", "onClickSeekbar->getCurrentPosition->" + videoPlayer.getGSYVideoManager().getCurrentPosition());
                Log.i("player", "onClickSeekbar->learnSeconds->" + learnSeconds);
            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {
                Log.i("", "");
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                Log.i("player", "播完了");
                // A finished video is always saved, whatever learnSeconds holds, and then the next
                // one in the list plays.
                saveCurrentVideoAndContinue(ACTION_PLAY_NEXT_VIDEO);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {
                Log.i("", "");
            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }
        });
        // The first load; it fills the page and starts playback of the chosen video.
        requestVideoData(true);
    }

    /**
     * 处理Intent传递过来的值
     */
    private void handleIntent() {
        // An extra that is absent still overwrites the field defaults, with -1 and null.
        if (getIntent() != null) {
            courseid = getIntent().getIntExtra("courseid", -1);
            staffcard = getIntent().getStringExtra("staffcard");
        }
    }

    /**
     * 初始化进度Dialog
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在保存当前视频进度，请稍等...");
        // The dialog is shown while a save request runs, so the user cannot act until the request
        // ends.
        progressDialog.setCancelable(false);// 设置ProgressDialog 是否可以按退回按键取消
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the player in step with the activity lifecycle.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseAll();
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first returns to portrait through the fullscreen toggle. In portrait
        // with a video chosen, back saves progress before leaving.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
        } else if (currentVideo == null) {
            super.onBackPressed();
        } else {
            saveCurrentVideoAndContinue(ACTION_EXIT_PAGE);
        }
    }

    /**
     * Asks before leaving. The positive button releases the player and finishes; the negative
     * button only closes the dialog.
     */
    private void showSaveProgressDialog(String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("进度保存");
        alertDialog.setMessage(msg);
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                releaseAll();
                dialog.cancel();
                ArtplayerActivity.this.finish();
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.show();
    }

    /**
     * Can run twice, on the exit action and again in onDestroy.
     */
    private void releaseAll() {
        // The callback is detached first, so the handlers above no longer get player events while
        // the player is released.
        videoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * 显示课程标签
     *
     * @param tags
     */
    private void initKeywordsLayout(String tags) {
        // Null or empty tags leave the flow layout's visibility as it is.
        if (!TextUtils.isEmpty(tags)) {
            // Example: "a,b" gives two tags. A string made only of commas gives an empty array,
            // because trailing empty parts are dropped, and that reaches the GONE branch.
            String[] keys = tags.split(",");
            final List<String> list = Arrays.asList(keys);

            if (list != null && list.size() > 0) {
                flowLayout.setVisibility(View.VISIBLE);
                flowLayout.setAdapter(new TagAdapter<String>(list) {
                    @Override
                    public View getView(FlowLayout parent, int position, String str) {
                        TextView tv = (TextView) LayoutInflater.from(ArtplayerActivity.this).inflate(R.layout.unchange_keyword_item,
                                flowLayout, false);
                        tv.setText(str);
                        return tv;
                    }
                });
            } else {
                flowLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 视频列表
     */
    private void initVideoList(List<StudyDetailEntity.DataBean.DetailListBean> data) {
        // Does nothing while an adapter exists, so a refresh must null mAdapter before calling
        // this.
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<StudyDetailEntity.DataBean.DetailListBean>(this, R.layout.video_item_layout, data) {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                protected void convert(ViewHolder holder, StudyDetailEntity.DataBean.DetailListBean bean, int position) {
                    ImageView imageView = holder.getView(R.id.img_icon);
                    RequestOptions options = new RequestOptions().error(R.drawable.picture_1);
                    // Cover images fall back to picture_1 when loading fails.
                    Glide.with(ArtplayerActivity.this).load(bean.getPageimg()).apply(options).into(imageView);
                    holder.setText(R.id.tv_content, bean.getTitle());
                    holder.setText(R.id.video_duration_tv, getFormatTimeString(bean.getCoursehourAll()));
                    TextView tv = holder.getView(R.id.last_study_time_tv);
                    tv.setText("上次学习:" + bean.getStaffcreated());
                    tv.setVisibility(View.VISIBLE);

                    //这里显示学习进度
                    if (bean.getCoursehour() <= 0) {//表示还没学习过
                        // A stored time of zero or less counts as not started; the last-study
                        // label is hidden for it.
                        holder.setText(R.id.study_progress_tv, "未学习");
                        tv.setVisibility(View.GONE);
                    } else if (bean.getCoursehour() == bean.getCoursehourAll()) {//表示学习完了
                        holder.setText(R.id.study_progress_tv, "已完成");
                        tv.setVisibility(View.GONE);
                    } else {//表示学习了但是没学完
                        //这里显示学习百分比
                        float percent = Float.parseFloat(bean.getPercent()) / 100;//拿到浮点数学习百分比
                        // getPercent is a string from 0 to 100, divided by 100 here. Example:
                        // "42.6" becomes 0.426, shown as "43%".
                        DecimalFormat df = new DecimalFormat("#0%");//数字格式化，这里表示百分比，取值范围
                        holder.setText(R.id.study_progress_tv, df.format(percent));
                    }

                    //设置当前播放的视频背景
                    View root = holder.getView(R.id.item_prefers_view);
                    // Rows are matched by id and not by position, because the list object is
                    // replaced on refresh.
                    if (bean.getId() == currentVideoId) {
                        root.setBackground(ActivityCompat.getDrawable(ArtplayerActivity.this, R.drawable.selected_video_bg));
                    } else {
                        root.setBackgroundColor(ActivityCompat.getColor(ArtplayerActivity.this, com.gallerix.y_15_self_check.R.color.white));
                    }

                    //点击列表中其他视频时保存进度并切换播放
                    holder.setOnClickListener(R.id.item_prefers_view, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap on the playing video does nothing. Any other tap stores the
                            // row position, then saves or skips the save with the clicked action.
                            if (currentVideo.getId() != bean.getId()) {
                                currentVideoIndex = position;
                                saveCurrentVideoAndContinue(ACTION_PLAY_CLICKED_VIDEO);
                            }
                        }
                    });
                }
            };
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            videoList.setLayoutManager(manager);
            videoList.setAdapter(mAdapter);
            // Nested scrolling is turned off so the list scrolls with the page around it.
            videoList.setNestedScrollingEnabled(false);
        }
    }

    /**
     * 网络请求视频列表
     *
     * @param isFirstEnter 为True表示是第一次进入该Activity
     */
    private void requestVideoData(final boolean isFirstEnter) {
        //1、创建RequestParams对象
        RequestParams params = new RequestParams(SystemConfig.URL.VIDEO_STUDY_DETAIL);
        // The same three parameters identify user, course and staff card on every detail request.
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(ArtplayerActivity.this, "userkey"));
        params.addBodyParameter("courseid", String.valueOf(courseid));
        params.addBodyParameter("staffcard", String.valueOf(staffcard));

        //2.请求网络
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A parse failure or a response without data shows the same failure toast; the
                    // page stays as it was.
                    StudyDetailEntity baseEntity = JSONHelper.getObject(result, StudyDetailEntity.class);
                    if (baseEntity != null && baseEntity.getData() != null) {
                        StudyDetailEntity.DataBean data = baseEntity.getData();
                        studystaffid = baseEntity.getStudystaffid();
                        videos = data.getDetailList();
                        // Only the first load fills the page and picks a video. Later loads just
                        // rebuild the list, so the progress shown reflects the save that was just
                        // made.
                        if (isFirstEnter) {
                            initPage(data);
                            getLastStudyVideoToPlay();
                        } else {
                            mAdapter = null;
                            initVideoList(videos);
                        }

                    } else {
                        Toast.makeText(ArtplayerActivity.this, "获取课程失败", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Log.i("player", e.toString());
                    Toast.makeText(ArtplayerActivity.this, "获取课程失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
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
     * 页面基本信息
     */
    private void initPage(StudyDetailEntity.DataBean data) {
        tv_video_title.setText(data.getTitle());
        orgnazationTv.setText(data.getOrgname());
        // initVideoList is called at the end, so mAdapter exists before getLastStudyVideoToPlay
        // reaches playVideo.
        publishDateTv.setText("发布时间：" + data.getCreated());
        videoTimeTv.setText("时长：" + getFormatTimeString(data.getCoursehour()));
        teacherNameTv.setText(data.getTeacher());
        videoDescTv.setText(data.getIntroduce());
        initKeywordsLayout(data.getCourseslabel());
        initVideoList(videos);
    }

    /**
     * Example: 3725 gives h=1, m=2, s=5, shown as "01:02:05". 125 drops the hour and gives
     * "02:05". Ten or more hours are written without padding.
     */
    private String getFormatTimeString(int seconds) {
        int h = seconds / 3600;
        int m = (seconds - h * 3600) / 60;
        int s = seconds % 60;

        StringBuilder sb = new StringBuilder();

        if (h > 0) {
            if (h > 0 && h < 10) {
                sb.append("0");
                sb.append(String.valueOf(h));
                sb.append(":");
            } else {
                sb.append(String.valueOf(h));
                sb.append(":");
            }
        }
        if (m < 10) {
            sb.append("0");
        }
        sb.append(String.valueOf(m));
        sb.append(":");

        if (s < 10) {
            sb.append("0");
        }
        sb.append(String.valueOf(s));
        return sb.toString();
    }

    private void playVideo() {
        // Redraws the rows so the highlight follows currentVideoId; mAdapter must already exist.
        mAdapter.notifyDataSetChanged();
        if (currentVideo == null) {
            Toast.makeText(this, "该系列课程已学完", Toast.LENGTH_SHORT).show();
        }
        if (currentVideo != null && !TextUtils.isEmpty(currentVideo.getPath())) {
            // The second argument asks the library to cache while playing; the title is shown by
            // the player.
            videoPlayer.setUp(currentVideo.getPath(), true, currentVideo.getTitle());
            // Only a partly watched video resumes. Example: 90 of 300 seconds starts at 90000 ms.
            // A finished or unstarted video starts from 0.
            if (currentVideo.getCoursehour() > 0 &&
                    currentVideo.getCoursehour() < currentVideo.getCoursehourAll()) {
                videoPlayer.setSeekOnStart(currentVideo.getCoursehour() * 1000);
            }
            videoPlayer.startPlayLogic();
        }
    }

    /**
     * 点击列表视频或者播放下一个视频
     *
     * @param nextaction
     */
    private void getVideoToPlay(int nextaction) {
        //这里获取给videoPlayer设置数据
        if (nextaction == ACTION_PLAY_NEXT_VIDEO) {
            // Moves to the next index only if one exists; at the last video nothing is set up
            // again and only a toast appears.
            if (videos != null && videos.size() > 0) {
                if (currentVideoIndex + 1 < videos.size()) {
                    currentVideoIndex++;
                    currentVideo = videos.get(currentVideoIndex);
                    currentVideoId = currentVideo.getId();

                    //直接调用播放器播放视频
                    playVideo();
                } else {
                    Toast.makeText(this, "该课程最后一个视频已经播完", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "没有可播放的视频", Toast.LENGTH_LONG).show();
            }
        } else if (nextaction == ACTION_PLAY_CLICKED_VIDEO) {
            if (videos != null && videos.size() > 0) {
                // The index was set by the list tap before the save, so the clicked video becomes
                // current here.
                currentVideo = videos.get(currentVideoIndex);
                currentVideoId = currentVideo.getId();

                playVideo();
            } else {
                Toast.makeText(this, "没有可播放的视频", Toast.LENGTH_LONG).show();
            }
        } else if (nextaction == ACTION_EXIT_PAGE) {
            releaseAll();
            // Subscribers get the string "refresh" so they can reload after progress has changed.
            EventBus.getDefault().post("refresh");
            finish();
        }

    }

    /**
     * 播放上一次播放的内容
     */
    private void getLastStudyVideoToPlay() {
        // Plays nothing if the list is empty or null.
        if (videos != null && videos.size() > 0) {
            // The format fixes how staffcreated must look; any value that fails to parse makes
            // that video be skipped.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date lastDate = null;
            for (int i = 0; i < videos.size(); i++) {
                StudyDetailEntity.DataBean.DetailListBean video = videos.get(i);
                // Only unfinished videos compete. The one with the latest last-study time wins,
                // and on equal times the earlier index is kept.
                if (video != null && video.getCoursehour() < video.getCoursehourAll()) {
                    try {
                        //获取每个视频的上次学习时间date
                        Date date = format.parse(video.getStaffcreated());
                        if (lastDate == null) {
                            lastDate = date;
                            currentVideoIndex = i;
                        } else {//每次都试图用新的时间值date跟旧的时间值lastDate做比较
                            if (date.compareTo(lastDate) > 0) {//新的date大于旧的lastDate，表示date靠后，即更新
                                lastDate = date;
                                currentVideoIndex = i;
                            }
                        }
                    } catch (Exception e) {
                        // A failed parse is dropped and the loop moves on to the next video.
                        e.toString();
                    }
                }

            }

            // If no unfinished video parsed, currentVideoIndex keeps its earlier value, which is 0
            // on first load, so the first video plays.
            currentVideo = videos.get(currentVideoIndex);
            currentVideoId = currentVideo.getId();

            //直接调用播放器播放视频
            playVideo();
        }
    }

    /**
     * 保存当前学习的视频进度，并继续播放下一个视频
     */
    private void saveCurrentVideoAndContinue(final int nextaction) {
        if (currentVideo != null) {
            // Other actions only save when playback has gone more than 10 seconds past the stored
            // time. Example: stored 60 and learnSeconds 75 gives 75 > 70, so it saves;
            // learnSeconds 65 skips the save.
            if (nextaction == ACTION_PLAY_NEXT_VIDEO || learnSeconds > (currentVideo.getCoursehour() + 10)) {
                progressDialog.show();
                //保存当前视频学习进度并继续学习下一视频（需要注意已学完的视频是否还会更新学习进度）
                //1、创建RequestParams对象
                RequestParams params = new RequestParams(SystemConfig.URL.STUDY_PROGRESS_SAVE);

                // 2.添加请求的参数（请求提交的相关数据）
                params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(ArtplayerActivity.this, "userkey"));
                params.addBodyParameter("courseid", String.valueOf(courseid));
                params.addBodyParameter("coursedetailid", String.valueOf(currentVideo.getId()));
                // Sends the difference from the stored time, not the position. Example: 75 - 60
                // sends 15.
                params.addBodyParameter("coursehour", String.valueOf((int) ((learnSeconds - currentVideo.getCoursehour()))));
                params.addBodyParameter("studystaffid", String.valueOf(studystaffid));
                // pagenum is always sent as 0.
                params.addBodyParameter("pagenum", String.valueOf(0));

                // 3.请求网络
                x.http().post(params, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        try {
                            progressDialog.cancel();
                            StudySavedEntity baseEntity = JSONHelper.getObject(result, StudySavedEntity.class);
                            // The next step runs only when the server reports success; otherwise a
                            // toast appears and the current video keeps playing.
                            if (baseEntity != null && baseEntity.isSuccess()) {
                                // Refreshes the list before leaving any state other than exit. The
                                // request is asynchronous, so getVideoToPlay below still works on
                                // the current list.
                                if (nextaction != ACTION_EXIT_PAGE) {
                                    requestVideoData(false);
                                }

                                getVideoToPlay(nextaction);
                            } else {
                                Toast.makeText(ArtplayerActivity.this, "当前视频学习进度保存失败", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(ArtplayerActivity.this, "当前视频学习进度保存失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        progressDialog.cancel();
                        Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        progressDialog.cancel();
                    }

                    @Override
                    public void onFinished() {
                        // Exit finishes the page here on success and on failure alike.
                        if (nextaction == ACTION_EXIT_PAGE) {
                            finish();
                        }
                        // 保存失败时索引回到正在播放的视频（按id找，列表刷新后对象已换）
                        for (int i = 0; i < videos.size(); i++) {
                            // This runs after onSuccess. After a successful next or click the id
                            // already belongs to the new video, so the index found stays the same.
                            if (videos.get(i).getId() == currentVideoId) {
                                currentVideoIndex = i;
                            }
                        }
                        // The dialog is cancelled on every path that ends the request.
                        progressDialog.cancel();
                    }
                });
            } else {
                // The save is skipped. For a click the index already points at the tapped row; for
                // exit it still points at the playing video, so nothing changes.
                currentVideo = videos.get(currentVideoIndex);
                currentVideoId = currentVideo.getId();

                // For exit this releases the player and finishes without sending progress.
                getVideoToPlay(nextaction);
            }
        }
    }

    /**
     * 通过反射隐藏播放器进度条
     */
    void hideProgressSeekbar() {
        // getDeclaredField sees only the fields declared by one class, so the loop climbs from the
        // player's class through its superclasses.
        Class clz = null;
        try {
            clz = videoPlayer.getClass();
        } catch (Exception e) {
            e.printStackTrace();
        }
        while (clz != null) {
            try {
                Field f = clz.getDeclaredField("mProgressBar");
                f.setAccessible(true);
                View mProgressBar = (View) f.get(videoPlayer);
                // INVISIBLE hides the bar but keeps its space in the layout.
                mProgressBar.setVisibility(View.INVISIBLE);
                // Stops at the first class that declares the field; if none does, clz becomes null
                // and nothing is hidden.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each class without the field prints a stack trace before the search moves up.
            clz = clz.getSuperclass();
        }
    }
}

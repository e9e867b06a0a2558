/*
 * Loads one course's list of image-text lessons and shows each with its study progress. onCreate
 * reads the launching intent first, then sends the course detail request, then attaches a list
 * adapter over mList. When the response arrives, the callback fills the teacher name and cover
 * image, keeps the course and study record ids, and appends the lesson entries to mList. Tapping a
 * row opens ImageText_listActivity with those ids, the lesson's path and its saved page. The back
 * arrow in the title bar closes the screen.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.StudyDetailEntity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/*
图文学习的Activity
 */
public class ImageTextActivity extends AppCompatActivity {
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.tv_name_exam)
    TextView tvNameExam;
    @BindView(R.id.img_p)
    ImageView imgP;
    @BindView(R.id.check_status_tv)
    TextView checkStatusTv;
    @BindView(R.id.image_text_rv)
    RecyclerView imageTextRv;
    /**
     * Staff card from the launching intent; it is used only as a parameter of the detail request.
     */
    private String staffcard;
    /**
     * mList is the list the adapter was built over, so the request callback must append to this
     * same object; assigning a new list would leave the adapter showing the old one.
     */
    private CommonAdapter<StudyDetailEntity.DataBean.DetailListBean> mAdapter;
    private List<StudyDetailEntity.DataBean.DetailListBean> mList = new ArrayList<>();
    /**
     * Course id from the detail response, not from the intent; each row passes this value on as
     * courseid.
     */
    private int id;
    /**
     * Study record id from the response root, forwarded to the lesson screen so that screen can
     * save progress against it.
     */
    private long studystaffid;
    /**
     * Course id from the intent, 0 when the extra is absent; it is used only to build the detail
     * request.
     */
    private int courseid;
    /**
     * Cover image URL from the intent; it is loaded into imgP only after the detail request
     * succeeds.
     */
    private String img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_text);
        ButterKnife.bind(this);
        initToolBar();
        initXUils();
        initAdapter();

    }

    private void initToolBar() {
        Intent intent = getIntent();
        String content = intent.getStringExtra("content");
        staffcard = intent.getStringExtra("staffcard");
        courseid = intent.getIntExtra("courseid", 0);
        img = intent.getStringExtra("img");
        ImmersionBar.with(this).statusBarColor(R.color.color_38afff).init();
        ccwbCommonTitleBarTvTitle.setText(content == null ? "图文学习课程" : content);
    }

    private void initAdapter() {
        imageTextRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CommonAdapter<StudyDetailEntity.DataBean.DetailListBean>(this, R.layout.video_item_layout, mList) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void convert(ViewHolder holder, StudyDetailEntity.DataBean.DetailListBean bean, int position) {
                ImageView imageView = holder.getView(R.id.img_icon);
                RequestOptions options = new RequestOptions().error(R.drawable.picture_1);
                Glide.with(ImageTextActivity.this).load(bean.getPageimg()).apply(options).into(imageView);
                LinearLayout videoDurationLayout = holder.getView(R.id.video_duration_layout);
                videoDurationLayout.setVisibility(View.GONE);
                holder.setText(R.id.tv_content, bean.getTitle());
                TextView tv = holder.getView(R.id.last_study_time_tv);
                tv.setText("上次学习:"+bean.getStaffcreated());
                // The last-study line is made visible before the branches because rows are
                // recycled, and the first two branches hide it; without this reset an in-progress
                // row could keep a hidden label.
                tv.setVisibility(View.VISIBLE);
                // Progress rules: coursehour 0 or less shows "未学习", coursehour equal to
                // coursehourAll shows "已完成", and any other value shows a percentage. Only the
                // percentage case keeps the last-study time visible.
                if (bean.getCoursehour() <= 0) {
                    holder.setText(R.id.study_progress_tv, "未学习");
                    tv.setVisibility(View.GONE);
                } else if (bean.getCoursehour() == bean.getCoursehourAll()) {
                    holder.setText(R.id.study_progress_tv, "已完成");
                    tv.setVisibility(View.GONE);
                } else {
                    // getPercent must be a numeric string. For example, "37.6" becomes 0.376, and
                    // the "#0%" pattern multiplies by 100 and rounds, so the row shows "38%".
                    float percent = Float.parseFloat(bean.getPercent()) / 100;
                    DecimalFormat df = new DecimalFormat("#0%");
                    holder.setText(R.id.study_progress_tv, df.format(percent));
                }
                // id and studystaffid are read when the row is tapped, not when it is bound, so a
                // tap sends the values from the latest response.
                holder.setOnClickListener(R.id.item_prefers_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ImageTextActivity.this, ImageText_listActivity.class);
                        intent.putExtra("content", bean.getTitle());
                        intent.putExtra("path", bean.getPath());
                        intent.putExtra("courseid", id);
                        intent.putExtra("studystaffid", studystaffid);
                        intent.putExtra("coursedetailid",bean.getId());
                        intent.putExtra("pagenum",bean.getPagenum());
                        startActivity(intent);
                    }
                });
            }
        };
        imageTextRv.setAdapter(mAdapter);
    }

    /**
     * Shows the loading dialog, then requests the course detail with the stored user key, courseid
     * and staffcard; every outcome that is handled hides the dialog again.
     */
    private void initXUils() {
        LoadingUtils.newInstance(this, false);
        RequestParams params = new RequestParams(SystemConfig.URL.VIDEO_STUDY_DETAIL);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("courseid", String.valueOf(courseid));
        // When the intent had no staffcard, String.valueOf turns the null into the text "null",
        // and that text is what gets sent.
        params.addBodyParameter("staffcard", String.valueOf(staffcard));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideDialog();
                try {
                    StudyDetailEntity baseEntity = JSONHelper.getObject(result, StudyDetailEntity.class);
                    // A response that does not parse, or that has no data block, only shows
                    // "获取课程失败"; the list stays empty.
                    if (baseEntity != null && baseEntity.getData() != null) {
                        studystaffid = baseEntity.getStudystaffid();
                        StudyDetailEntity.DataBean data = baseEntity.getData();
                        id =  data.getId();
                        tvNameExam.setText(data.getTeacher());
                        Glide.with(ImageTextActivity.this).load(img).into(imgP);
                        // mList is the adapter's own list, so the adapter must be notified after
                        // appending. A null detail list throws here and lands in the catch below,
                        // which tells the user the course could not be loaded.
                        mList.addAll(data.getDetailList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(ImageTextActivity.this, "获取课程失败", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // The dialog was already hidden at the top of onSuccess; this call covers
                    // exceptions, such as a parse failure or a null detail list, before the
                    // failure toast is shown.
                    LoadingUtils.hideDialog();
                    Toast.makeText(ImageTextActivity.this, "获取课程失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LoadingUtils.hideDialog();
                // The application context is used here, so the toast does not depend on this
                // activity still being shown.
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Back arrow in the title bar. It closes only this screen; no progress is saved from here.
     */
    @OnClick(R.id.ccwb_common_title_bar_layout_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of staff study records for the course type passed in the
 * "type" extra, and lets the user open a record or go on to add staff. onCreate wires the views
 * and then calls updateListData, which picks one of two endpoints by type and fetches the current
 * page. Each request callback clears the shared studyList on page 1, appends the returned rows,
 * refreshes the adapter and sets the footer state. The page field is shared by every path:
 * load-more and reload advance it, onRefresh resets it to 1, and a value of 1 also decides whether
 * the swipe spinner is shown and hidden.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.cybiz.app.common.entity.zjzc.StaffStudyListEntity;
import cn.mellavan.cybiz.app.loadmore.LoadMoreFooter;
import cn.mellavan.cybiz.app.loadmore.LoadMoreListener;
import cn.mellavan.cybiz.app.loadmore.LoadMoreRecyclerView;
import cn.mellavan.cybiz.app.ui.videotrain.SyEmployeeListBean;
import cn.mellavan.cybiz.app.ui.videotrain.VideoTrainActivity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements the swipe refresh listener itself, so a pull gesture lands in onRefresh and restarts
 * paging from the first page.
 */
public class StudyListActivity extends CustomActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(R.id.tv_default_info)
    TextView tvDefaultInfo;
    @ViewInject(R.id.ll_view_default)
    LinearLayout llViewDefault;
    @ViewInject(R.id.recyclerView)
    private LoadMoreRecyclerView mRecyclerView;
    @ViewInject(com.gallerix.y_15_self_check.R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * One-based page number sent with every request. Page 1 has special meaning in the callbacks:
     * it clears the list, drives the spinner and is the only page that can show the no-data panel.
     */
    private int page = 1;
    /**
     * The returned row count is compared with this to detect the last page. For example, 10 rows
     * keeps load-more going, while 9 ends it.
     */
    private int rows = 10;
    @ViewInject(com.gallerix.y_15_self_check.R.id.toolbar_right_btn)
    private TextView toolbar_right_btn;
    private CommonAdapter<StaffStudyListEntity.RowsBean> mAdapter;
    /**
     * The callbacks only clear and add to this list, never reassign it, and then call
     * notifyDataSetChanged on the adapter built over it in initView.
     */
    private List<StaffStudyListEntity.RowsBean> studyList = new ArrayList<>();
    /**
     * Read once in onCreate. "1" and "2" select the staff study endpoint and layout, "3" selects
     * the video training path, and it also sets the title and the coursestype extra passed to
     * other screens.
     */
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // Injection must come before initRecyclerView and initView, because both use the annotated
        // views straight away.
        x.view().inject(this);
        type = getIntent().getStringExtra("type");

        //注册事件接受
        EventBus.getDefault().register(this);
        // Listeners and the adapter are set up before the first fetch, so the async callback
        // always finds mAdapter ready.
        initRecyclerView();
        initView();
        updateListData();
    }


    /**
     * Routes "1" and "2" to getEmpoyeeData, and every other value to updateSyList. Both use the
     * same page field and the same studyList.
     */
    private void updateListData() {
        if (type.equals("1") || type.equals("2")) {
            getEmpoyeeData();
        } else {
            updateSyList();
        }
    }

    private void updateSyList() {
        // The spinner is only shown for a first-page load. Later pages rely on the load-more
        // footer instead.
        if (page == 1) {
            showLoading();
        }
        String url = "http://training.example/weix/public/userApi/checkEnterStudyApi.xhtml?userId=" + SystemUtils.getSharedPreferences(this, "userid");
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        LogUtil.e("param", params.toString());
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                // Clearing only on page 1 makes a refresh replace the list, while load-more pages
                // append to it.
                if (page == 1) {
                    //执行清理
                    studyList.clear();
                }

                SyEmployeeListBean entity = JSONHelper.getObject(result, SyEmployeeListBean.class);
                studyList.addAll(entity.getRows());
                mAdapter.notifyDataSetChanged();
                // Picks the footer state from the row count. With rows = 10: page 1 with 0 rows
                // shows the no-data panel, 4 rows ends load-more, and 10 rows leaves it open for
                // the next page.
                if (page == 1 && entity.getRows().size() == 0) {
                    onLoadNoData();
                } else if (entity.getRows().size() < rows) {
                    onLoadMoreEnd();
                } else {
                    onLoadMoreComplete();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(StudyListActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
                // Any network or parse failure swaps the whole list for the error panel, even if
                // earlier pages had loaded. onRefresh is what makes the list visible again.
                onLoadError();

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Matches the page 1 check before the request, so the spinner started there is
                // always stopped here, on success and on error alike.
                if (page == 1) {
                    hideLoading();
                }
            }
        });
    }

    /**
     * @method  获取员工信息
     */
    private void getEmpoyeeData() {
        if (page == 1) {
            showLoading();
        }
        String url = SystemConfig.URL.STAFF_STUDY_LIST;
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(this, "userid"));
        // The server filters by course type, so "1" and "2" each get their own list from the same
        // URL.
        params.addBodyParameter("coursestype", type);
        params.addBodyParameter("page", page + "");
        // The page size is sent as the literal 10, while the last-page check in onSuccess compares
        // against the rows field. The two values must agree.
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("param", url);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                if (page == 1) {
                    //执行清理
                    studyList.clear();
                }

                StaffStudyListEntity entity = JSONHelper.getObject(result, StaffStudyListEntity.class);
                studyList.addAll(entity.getRows());
                mAdapter.notifyDataSetChanged();
                if (page == 1 && entity.getRows().size() == 0) {
                    onLoadNoData();
                } else if (entity.getRows().size() < rows) {
                    onLoadMoreEnd();
                } else {
                    onLoadMoreComplete();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(StudyListActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
                onLoadError();

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (page == 1) {
                    hideLoading();
                }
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

    private void onLoadMoreError() {
        mRecyclerView.loadMoreError();
        mRecyclerView.setCanloadMore(false);
    }

    /**
     * Besides showing the end footer, this turns off load-more so no further pages are requested
     * until onRefresh turns it back on.
     */
    private void onLoadMoreEnd() {
        mRecyclerView.loadMoreEnd();
        mRecyclerView.setCanloadMore(false);
    }

    /**
     * Hides the list and reuses the default panel for an error message. onLoadNoData uses the same
     * panel with a different text.
     */
    public void onLoadError() {
        mRecyclerView.setVisibility(View.GONE);
        llViewDefault.setVisibility(View.VISIBLE);
        tvDefaultInfo.setText(getResources().getString(R.string.str_error));

    }


    public void onLoadNoData() {
        mRecyclerView.setVisibility(View.GONE);
        llViewDefault.setVisibility(View.VISIBLE);
        tvDefaultInfo.setText(getResources().getString(R.string.str_no_data));

    }


    private void initRecyclerView() {
        mSwipeRefreshLayout.setColorSchemeResources(com.baidu.ocr.ui.R.color.colorAccent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before fetching, so the request asks for the next page and
                // the callback appends rather than clears.
                page++;
                updateListData();
            }
        });

        // The footer's reload button takes the same path as load-more: it advances the page and
        // fetches again.
        mRecyclerView.setOnClickReloadListener(new LoadMoreFooter.OnClickReloadListener() {
            @Override
            public void onClickReload() {
                page++;
                updateListData();
            }
        });
        // Load-more starts enabled, so the first load can be followed by more pages. A short page
        // turns it off, and onRefresh turns it back on.
        mRecyclerView.setCanloadMore(true);
    }


    private void initView() {
        // The title is chosen by type. Any other value leaves whatever title the layout provides.
        if ("1".equals(type)) {
            ccwbCommonTitleBarTvTitle.setText("视频学习");
        } else if ("2".equals(type)) {
            ccwbCommonTitleBarTvTitle.setText("图文学习");
        } else if ("3".equals(type)) {
            ccwbCommonTitleBarTvTitle.setText("视频培训");
        }

        // The right toolbar button opens the staff picker for the current course type.
        toolbar_right_btn.setVisibility(View.VISIBLE);
        toolbar_right_btn.setText("添加");
        toolbar_right_btn.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     enterStaffChoosePage();
                                                 }
                                             }
        );


        // The null check builds the adapter and layout manager only once, even if initView were to
        // run again.
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<StaffStudyListEntity.RowsBean>(this, R.layout.item_staffstudy, studyList) {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                protected void convert(ViewHolder holder, final StaffStudyListEntity.RowsBean bean, int position) {
                    holder.setText(R.id.staff_name, bean.getStaffname());
                    // Types "1" and "2" show the study time, and all others show the ID card
                    // number. Both show the progress.
                    if (type.equals("1") || type.equals("2")) {
                        holder.setText(R.id.study_time, "学习时间：" + bean.getCreated());
                        holder.setText(R.id.study_state, bean.getProgress());
                    } else {
                        holder.setText(R.id.study_time, "身份证号：" + bean.getStaffcard());
                        holder.setText(R.id.study_state, bean.getProgress());
                    }
                    holder.setOnClickListener(R.id.item_prefers_view, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The click target depends on type. "1" and "2" open the per-staff
                            // progress list, "3" opens video training with name and phone, and any
                            // other type does nothing.
                            if (type.equals("1") || type.equals("2")) {
                                Intent intent = new Intent(StudyListActivity.this, StudyProgressListActivity.class);
                                intent.putExtra("coursestype", type);
                                intent.putExtra("staffcard", bean.getStaffcard());
                                startActivity(intent);

                            } else if (type.equals("3")) {
                                Intent intent = new Intent(StudyListActivity.this, VideoTrainActivity.class);
                                intent.putExtra("coursestype", type);
                                intent.putExtra("staffcard", bean.getStaffcard());
                                intent.putExtra("staffname", bean.getStaffname());
                                intent.putExtra("staffphone", bean.getPhone());
                                startActivity(intent);
                            }

                        }
                    });
                }
            };

            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(mAdapter);
        }

    }

    /**
     * 进入选择员工页面
     */
    private void enterStaffChoosePage() {
        // Passes the course type on, so the staff list can work in the same category as this
        // screen.
        Intent intent = new Intent(this, StaffListActivity.class);
        intent.putExtra("coursestype", type);
        startActivity(intent);
    }

    /**
     * 下载PDF输入流，并通过EventBus发送给订阅者
     */
    private void downloadPDFInputstream(final String urlStr) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream inputStream;
                    URL url = new URL(urlStr);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(3000);
                    connection.setRequestMethod("GET");
                    connection.setDoInput(true);
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {//成功连接到网络
                        inputStream = connection.getInputStream();
                        EventBus.getDefault().post(inputStream);//传递给订阅者
                    }
                } catch (Exception e) {
                    Log.e("pdfdownload", e.getMessage());
                }
            }
        });
        thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so the bus no longer holds this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPDF(InputStream inputStream) {


    }


    @Override
    public void onRefresh() {
        // Undoes any error or no-data panel before reloading, since those replace the list view.
        mRecyclerView.setVisibility(View.VISIBLE);
        llViewDefault.setVisibility(View.GONE);
        // Going back to page 1 makes the callback clear the old rows and show the spinner again.
        page = 1;
        updateListData();
        // Load-more is turned back on after a short page turned it off. The request is async, so a
        // short first page will still turn it off again in the callback.
        mRecyclerView.setCanloadMore(true);
    }
}

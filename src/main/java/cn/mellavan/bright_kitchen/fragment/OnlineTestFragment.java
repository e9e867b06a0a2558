/*
 * Lists the signed-in user's online exams page by page, filtered by an exam status and a pass flag
 * taken from the fragment arguments. onActivityCreated runs initView, which finds the views, reads
 * the filters, sets up the refresh layout and adapter, and requests page 1. onResume then resets
 * the page to 1 and requests it again, so on first display two page-1 requests go out and each
 * reply replaces the list. Pull-to-refresh reloads page 1, while load-more raises the page and
 * appends its rows. Every request goes through initOkHttp, which fills the shared mAgentList that
 * the adapter draws. Each row shows its type, organisation, tester, dates and a status badge, and
 * opens either the exam screen or its result when tapped.
 */
package cn.mellavan.bright_kitchen.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellavan.bright_kitchen.Activity.IndependentTestActivity;
import cn.mellavan.bright_kitchen.Activity.TestResultActivity;
import cn.mellavan.bright_kitchen.bean.OnlinetestBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnlineTestFragment  extends Fragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * The adapter holds this same list object. That is why it is always cleared and refilled in
     * place, never replaced.
     */
    private List<OnlinetestBean.DataListBean> mAgentList = new ArrayList<>();
    private CommonAdapter<OnlinetestBean.DataListBean> mAgentAdapter;
    private FrameLayout common_layout_failure;
    /**
     * These two filters come from the arguments in initView. Four combinations start a request:
     * both empty, "0" with an empty ispass, "1"/"1" and "1"/"0". Any other combination sends
     * nothing.
     */
    private String examstatus;
    private String ispass;
    /**
     * Page numbers start at 1. Refresh and onResume reset the page, load-more raises it before its
     * request, and a failed load-more lowers it again.
     */
    private int page = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView finds its child views later through getView(), which returns this inflated
        // view.
        return inflater.inflate(R.layout.fragment_online_test, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because getView() is set by now.
        initView();
    }


    private void initView() {
        recyclerView = getView().findViewById(R.id.recyclerView);
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        common_layout_failure = getView().findViewById(R.id.common_layout_failure);
        // The filters must be in the arguments bundle; initView reads them without checking that
        // the bundle exists.
        Bundle bundle=getArguments();
        examstatus=bundle.getString("examstatus");
        ispass=bundle.getString("ispass");
        initRecycleView();
        okAdapter();
        // The same four-way filter dispatch also appears in onRefresh, onLoadMore and onResume. A
        // change to the accepted combinations has to be made in all four places.
        if (TextUtils.isEmpty(examstatus)&&TextUtils.isEmpty(ispass)) {
            initOkHttp("", "", false);
        } else if (examstatus.equals("0")&&TextUtils.isEmpty(ispass)) {
            //未考试
            initOkHttp("0", "", false);
        } else if (examstatus.equals("1") && ispass.equals("1")) {
            //合格
            initOkHttp("1", "1", false);
        } else if (examstatus.equals("1") && ispass.equals("0")) {
            //不合格
            initOkHttp("1", "0", false);
        }
    }

    /**
     * loadMore = true appends the page to the list. false replaces the list. The page number is
     * read from the field at call time.
     */
    private void initOkHttp(String examstatus, String ispass, final boolean loadMore) {
        HashMap<String, String> params = new HashMap<>();
        // The user key is read from shared preferences on every request.
        params.put("userkey", SystemUtils.getSharedPreferences(getActivity(), "userkey"));
        params.put("examstatus", examstatus);
        params.put("ispass", ispass);
        params.put("page", page + "");
        // Ten rows per page. An empty page is what tells the user there is no more data.
        params.put("rows", 10 + "");
        // The main looper is handed to the task. The callbacks below update views and the adapter
        // directly.
        OKHttp3Task.newInstance(params, Looper.getMainLooper()).test().responseBean(SystemConfig.URL.ONLINE_TEST, new IBeanCallBack<OnlinetestBean>() {
            @Override
            public void fail(String err) {
                // A failed load-more asks for the same page again next time.
                if (loadMore) {
                    // For example, if loading page 3 fails, page drops back to 2, so the next
                    // load-more asks for page 3 again.
                    page--;
                }
            }

            @Override
            public void success(String msg, OnlinetestBean onlinetestBean) {
                // A reply that arrives after the fragment has left its screen has nothing to show.
                if (!isAdded()) {
                    return;
                }
                // When the flag is false, the list is hidden and the failure layout is shown
                // instead.
                if (onlinetestBean.isTerminalExistFlag()) {
                    List<OnlinetestBean.DataListBean> dataList = onlinetestBean.getDataList();
                    // An empty page shows the toast; on a first load or refresh it also empties the
                    // list.
                    if (dataList != null && dataList.size() > 0) {
                        if (!loadMore) {
                            // A first load or refresh clears the list before adding rows, so page
                            // 1 replaces what was shown.
                            mAgentList.clear();
                        }
                        mAgentList.addAll(onlinetestBean.getDataList());
                        mAgentAdapter.notifyDataSetChanged();
                    } else {
                        if (!loadMore) {
                            mAgentList.clear();
                            mAgentAdapter.notifyDataSetChanged();
                        }
                        Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    common_layout_failure.setVisibility(View.VISIBLE);

                }

            }
        });


    }

    private void initRecycleView() {
        if (refreshLayout != null) {
            // The values 120 and 100 are pixel sizes converted to dp before they are passed to
            // these setters.
            refreshLayout.setHeaderHeight(DensityUtil.px2dp(120));
            refreshLayout.setFooterHeight(DensityUtil.px2dp(100));
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // A refresh always starts again from the first page and replaces the list.
                    page = 1;
                    if (TextUtils.isEmpty(examstatus)&&TextUtils.isEmpty(ispass)) {
                        initOkHttp("", "", false);
                    } else if (examstatus.equals("0")&&TextUtils.isEmpty(ispass)) {
                        //未考试
                        initOkHttp("0", "", false);
                    } else if (examstatus.equals("1") && ispass.equals("1")) {
                        //合格
                        initOkHttp("1", "1", false);
                    } else if (examstatus.equals("1") && ispass.equals("0")) {
                        //不合格
                        initOkHttp("1", "0", false);
                    }
                    // The refresh indicator closes right after the request is sent, without
                    // waiting for the reply.
                    refreshLayout.finishRefresh();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The page is raised before the request. The fail callback lowers it again for
                    // a load-more.
                    page++;
                    if (TextUtils.isEmpty(examstatus)&&TextUtils.isEmpty(ispass)) {
                        initOkHttp("", "", true);
                    } else if (examstatus.equals("0")&&TextUtils.isEmpty(ispass)) {
                        //未考试
                        initOkHttp("0", "", true);
                    } else if (examstatus.equals("1") && ispass.equals("1")) {
                        //合格
                        initOkHttp("1", "1", true);
                    } else if (examstatus.equals("1") && ispass.equals("0")) {
                        //不合格
                        initOkHttp("1", "0", true);
                    }
                    // The load-more indicator also closes at once, before the reply arrives.
                    refreshLayout.finishLoadMore();
                }
            });

        }
    }


    private void okAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAgentAdapter = new CommonAdapter<OnlinetestBean.DataListBean>(getActivity(), R.layout.item_online_test, mAgentList) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            protected void convert(ViewHolder holder, final OnlinetestBean.DataListBean dataListBean, int position) {
                TextView online_test_tv3 = holder.getView(R.id.online_test_tv3);
                // The exam type chooses the title line. Type "2" also shows a deadline while its
                // status is "0". Type "4" uses its own title and shows the examiner with the
                // registration number. Any other type leaves these views as the recycled row had
                // them.
                switch (dataListBean.getExamtype()) {
                    case "1":
                        holder.setText(R.id.online_test_tv1, "(抽查) 从业人员食品安全考试");
                        online_test_tv3.setVisibility(View.GONE);
                        break;
                    case "2":
                        if (dataListBean.getExamstatus().equals("0")) {
                            online_test_tv3.setVisibility(View.VISIBLE);
                            // The end time must have at least ten characters, since only its first
                            // ten are shown.
                            online_test_tv3.setText("截止时间:" + dataListBean.getEndtime().substring(0, 10));
                        } else {
                            online_test_tv3.setVisibility(View.GONE);
                        }

                        holder.setText(R.id.online_test_tv1, "(销分) 从业人员食品安全考试");
                        break;
                    case "3":
                        holder.setText(R.id.online_test_tv1, "(商户解锁考试) 从业人员食品安全考试");
                        online_test_tv3.setVisibility(View.GONE);
                        break;
                    case "4":
                        holder.setText(R.id.online_test_tv1, dataListBean.getExamtitle());
                        final TextView nameTv = holder.getView(R.id.online_test_tv5);
                        nameTv.setVisibility(View.VISIBLE);
                        nameTv.setText("考试人员:" + dataListBean.getExaminers() + "(" + dataListBean.getRegistrationnumber() + ")");
                        online_test_tv3.setVisibility(View.GONE);
                        break;
                }
                holder.setText(R.id.online_test_tv2, "发起机构:" + dataListBean.getOrgname());
                // Each row's own status, distinct from the filter field of the same name. It is
                // final because the click listener below reads it.
                final String examstatus = dataListBean.getExamstatus();
                String ispass = dataListBean.getIspass();

                // This runs after the exam type switch: for any status but "1" it keeps the
                // online_test_tv5 that type "4" just showed and hides it for the other types.
                if (examstatus.equals("1")) {
                    // Status "1" overwrites online_test_tv5 with the examinee name, replacing the
                    // text that type "4" set above.
                    TextView online_test_tv5 = holder.getView(R.id.online_test_tv5);
                    TextView online_test_tv6 = holder.getView(R.id.online_test_tv6);
                    online_test_tv5.setVisibility(View.VISIBLE);
                    online_test_tv6.setVisibility(View.VISIBLE);
                    online_test_tv5.setText("考试人员:" + dataListBean.getExamername());

                    // A missing exam time shows empty text, while the view stays visible.
                    online_test_tv6.setText(dataListBean.getExametime() != null ? "考试时间:" + dataListBean.getExametime().substring(0, 10) : "");
                } else {
                    TextView online_test_tv5 = holder.getView(R.id.online_test_tv5);
                    TextView online_test_tv6 = holder.getView(R.id.online_test_tv6);
                    online_test_tv5.setVisibility("4".equals(dataListBean.getExamtype()) ? View.VISIBLE : View.GONE);
                    online_test_tv6.setVisibility(View.GONE);

                }
                // The badge follows the row's status: "0" with an empty ispass shows the pending
                // icon and the start date, "1"/"1" the pass icon, and "1"/"0" the fail icon. The
                // last two hide online_test_tv4. Any other combination leaves the badge and
                // online_test_tv4 as they were.
                if (examstatus.equals("0")&&TextUtils.isEmpty(ispass)) {
                    holder.setImageResource(R.id.online_test_iv, R.drawable.daikao);
                    TextView online_test_tv4 = holder.getView(R.id.online_test_tv4);
                    online_test_tv4.setVisibility(View.VISIBLE);
                    online_test_tv4.setText("发起时间: " + dataListBean.getCreatedate().substring(0, 10));
                } else if (examstatus.equals("1") && ispass.equals("1")) {
                    holder.setImageResource(R.id.online_test_iv, R.drawable.hege);
                    TextView online_test_tv4 = holder.getView(R.id.online_test_tv4);
                    online_test_tv4.setVisibility(View.GONE);
                } else if (examstatus.equals("1") && ispass.equals("0")) {
                    holder.setImageResource(R.id.online_test_iv, R.drawable.buhege);
                    TextView online_test_tv4 = holder.getView(R.id.online_test_tv4);
                    online_test_tv4.setVisibility(View.GONE);
                }
                holder.setOnClickListener(R.id.online_test_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Only status "0" opens the exam itself, passing the row's id, examiner,
                        // user id, registration number (as "idcard"), type and organisation. Any
                        // other status opens the result screen with just the id.
                        if (examstatus.equals("0")) {

                            //待考
                            Intent intent = new Intent(getActivity(), IndependentTestActivity.class);
                            intent.putExtra("id", dataListBean.getId());
                            intent.putExtra("examiner", dataListBean.getExaminers());
                            intent.putExtra("userid", dataListBean.getUserid());
                            intent.putExtra("idcard", dataListBean.getRegistrationnumber());
                            intent.putExtra("examtype", dataListBean.getExamtype());
                            intent.putExtra("orgname", dataListBean.getOrgname());
                            startActivity(intent);
                        } else {
                            //已考
                            Intent intent = new Intent(getActivity(), TestResultActivity.class);
                            intent.putExtra("id", dataListBean.getId());
                            startActivity(intent);
                        }
                    }
                });

            }
        };
        recyclerView.setAdapter(mAgentAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // the list is reloaded from the start, so the paging starts over
        page = 1;
        if (TextUtils.isEmpty(examstatus)&&TextUtils.isEmpty(ispass)) {
            initOkHttp("", "", false);
        } else if (examstatus.equals("0")&&TextUtils.isEmpty(ispass)) {
            //未考试
            initOkHttp("0", "", false);
        } else if (examstatus.equals("1") && ispass.equals("1")) {
            //合格
            initOkHttp("1", "1", false);
        } else if (examstatus.equals("1") && ispass.equals("0")) {
            //不合格
            initOkHttp("1", "0", false);
        }
        // Closes any refresh indicator still showing; the reload above does not wait for its
        // reply.
        refreshLayout.finishRefresh();
    }
}

/*
 * Runs the app's home screen: a grouped function menu whose rows and items depend on the
 * configured EVN value, a fixed image banner, a scrolling announcement ticker, a pending-task
 * panel and a first-run guide. onCreate builds the menu model in initMenuList before initAdapter
 * binds it, and every menu tap passes the item's display name to clickItem. That name either
 * starts another screen, rewrites a row's child list in place and rebinds the menu, or fills an
 * in-layout tile overlay whose FrameLayout tiles are routed through dailogListener. Announcements
 * are fetched once during onCreate. Pending tasks are fetched once per activity, either after the
 * guide's last step or on a later focus change. onActivityResult watermarks a returned bitmap into
 * a file and passes its path to the exam or study screens.
 */
package cn.mellavan.bright_kitchen;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.Activity.AdditiveUseActivity;
import cn.mellavan.bright_kitchen.Activity.AdvertisingActivity;
import cn.mellavan.bright_kitchen.Activity.CommitmentHandWriteActivity;
import cn.mellavan.bright_kitchen.Activity.CompanySelfExaminationActivity;
import cn.mellavan.bright_kitchen.Activity.CompanySelfPostListActivity;
import cn.mellavan.bright_kitchen.Activity.CompanySelfRankActivity;
import cn.mellavan.bright_kitchen.Activity.CompanySelfRankNewActivity;
import cn.mellavan.bright_kitchen.Activity.ComplainSearchActivity;
import cn.mellavan.bright_kitchen.Activity.GtasksActivity;
import cn.mellavan.bright_kitchen.Activity.LicenceManageActivity;
import cn.mellavan.bright_kitchen.Activity.NewsActivity;
import cn.mellavan.bright_kitchen.Activity.OnlineExerciseActivity;
import cn.mellavan.bright_kitchen.Activity.OnlineTestActivity;
import cn.mellavan.bright_kitchen.Activity.PurchaseConfirmationActivity;
import cn.mellavan.bright_kitchen.Activity.RemoteShopActivity_YunNan;
import cn.mellavan.bright_kitchen.Activity.RemoteWarningActivity;
import cn.mellavan.bright_kitchen.Activity.SalesActivity;
import cn.mellavan.bright_kitchen.Activity.Scoring_recordActivity;
import cn.mellavan.bright_kitchen.Activity.SensormonitorActivity;
import cn.mellavan.bright_kitchen.Activity.StoreUpholdActivity;
import cn.mellavan.bright_kitchen.Activity.SxApplyActivity;
import cn.mellavan.bright_kitchen.Activity.VideoReviewActivity;
import cn.mellavan.bright_kitchen.bean.AgenceBean;
import cn.mellavan.common.activity.CaptureActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.base.CustomFragmentActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.loader.GlideImageLoader;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.ListUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.cybiz.app.common.entity.CY_AnnounceResult;
import cn.mellavan.cybiz.app.ui.activity.AnnounceDetailActivity;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.activity.CY_QrcodeActivity;
import cn.mellavan.cybiz.app.ui.activity.CY_SettingActivity;
import cn.mellavan.cybiz.app.ui.activity.CyFoodSamplesActivity;
import cn.mellavan.cybiz.app.ui.activity.MyMapActivity;
import cn.mellavan.cybiz.app.ui.activity.StudyListActivity;
import cn.mellavan.cybiz.app.ui.activity.StudyProgressListActivity;
import cn.mellavan.cybiz.app.ui.cyry.CY_CYRYListActivity;
import cn.mellavan.cybiz.app.ui.cyry.CY_CYRYListActivity2;
import cn.mellavan.cybiz.app.ui.jhgl.CY_WSDHListActivity;
import cn.mellavan.cybiz.app.ui.jhgl.CY_YBZListActivity;
import cn.mellavan.cybiz.app.ui.kc.CY_YBZXHKCListActivity;
import cn.mellavan.cybiz.app.ui.qrsh.ReceivingListsActivity;
import cn.mellavan.bright_kitchen.Activity.FamousChefActivity;
import cn.mellavan.cybiz.app.ui.rcgl.EvaluateRecordActivity;
import cn.mellavan.cybiz.app.ui.rcgl.PrefersListsActivity;
import cn.mellavan.cybiz.app.ui.rcgl.ScoreListsActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_CJJLListActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_FQWListActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_TJJListActivity;
import cn.mellavan.cybiz.app.ui.rcjl.CY_XDListActivity;
import cn.mellavan.cybiz.app.ui.sh.CY_CYJXDQYListActivity;
import cn.mellavan.cybiz.app.ui.sh.CY_FQWHSQYListActivity;
import cn.mellavan.cybiz.app.ui.sh.CY_GHSListActivity;
import cn.mellavan.cybiz.app.ui.sh.CY_SCSListActivity;
import cn.mellavan.cybiz.app.ui.xhgl.CY_YBZXHListActivity;
import cn.mellavan.cybiz.app.ui.yl.CY_SPYLListActivity;
import cn.mellavan.cybiz.app.ui.zjbg.CY_ZJBGListActivity;
import cn.mellavan.cybiz.app.utils.WatermarkUtil;
import cn.mellavan.ltbiz.app.ui.jxh.LT_ColdStorageRecordActivity;
import cn.mellavan.ltbiz.app.ui.jxh.LT_ColdchainCodeActivity;
import cn.mellavan.ltbiz.app.ui.jxh.LT_ColdchainInflowRecordActivity;
import cn.mellavan.ltbiz.app.ui.jxh.LT_ColdchainOutflowRecordActivity;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.BuildConfig;
import cn.mellavan.scbiz.app.ui.R;

import com.dratara.print.PrinterSettingsActivity;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.google.gson.JsonSyntaxException;
import com.gallerix.y_15_self_check.util.DateUtil;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;
import com.gallerix.y_19_exam_control.ExamDetailActivity;
import com.shehuan.niv.NiceImageView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Everything happens inside one layout: the menu list, banner and ticker, plus three overlays
 * toggled from this class. These are the tile overlay (homeDailogLl), the pending-task panel
 * (agencyHomeLayoutList) and the guide layer.
 */
public class KitchenHomeActivity2 extends CustomFragmentActivity {


    @BindView(R.id.food_sc_common_title_bar_tv_right)
    android.widget.ImageView foodScCommonTitleBarTvRight;
    @BindView(R.id.food_sc_common_title_bar_layout_right)
    android.widget.LinearLayout foodScCommonTitleBarLayoutRight;
    @BindView(R.id.home_menu_recycler)
    RecyclerView homeMenuRecycler;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.nt_common_title_bar_layout_left)
    android.widget.LinearLayout ntCommonTitleBarLayoutLeft;
    @BindView(R.id.food_cy_function_12)
    TextView foodCyFunction12;
    @BindView(R.id.food_cy_function_12_m)
    TextView foodCyFunction12M;
    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView simpleMarqueeView;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.home_dailog_ll)
    FrameLayout homeDailogLl;
    @BindView(R.id.home_dailog_title_tv)
    TextView homeDailogTitleTv;
    @BindView(R.id.home_dailog_grid_ll)
    LinearLayout homeDailogGridLl;
    @BindView(R.id.home_dailog_close_img)
    ImageView homeDailogCloseImg;
    @BindView(R.id.agency_home_layout_recycler)
    RecyclerView agencyHomeLayoutRecycler;
    @BindView(R.id.agency_home_layout_close)
    ImageView agencyHomeLayoutClose;
    @BindView(R.id.agency_home_layout_list)
    LinearLayout agencyHomeLayoutList;
    @BindView(R.id.img_top)
    NiceImageView imgTop;

    /**
     * showGuide positions the three guide pictures one at a time, each pointing at a menu row that
     * getGuidePicLayoutY locates.
     */
    @BindView(R.id.guide_pic_layout)
    View guidePicLayout;
    @BindView(R.id.guide_pic_layout2)
    View guidePicLayout2;
    @BindView(R.id.guide_pic_layout3)
    View guidePicLayout3;
    @BindView(R.id.guide_next_tv)
    View guideNext;
    @BindView(R.id.guide_tv)
    TextView guideTv;
    /**
     * Covering layer for the guide. Its clicks reach guideDeal but match no case there, so only
     * the next view advances the guide.
     */
    @BindView(R.id.guide_layer_view)
    View guideLayer;

    /**
     * Holds the activity itself, so anonymous callbacks and adapters can pass it as the Context
     * without writing KitchenHomeActivity2.this.
     */
    private KitchenHomeActivity2 mContext;

    /**
     * Time in milliseconds of the last back press that only showed the exit hint. It starts at 0,
     * so the first press always shows the hint, because any real clock value minus 0 is over 2000.
     */
    private long mExitTime;

    /**
     * Announcement items shown by the ticker. Each successful non-empty fetch appends to this list
     * and hands the whole list to a new MyMarqueeFactory.
     */
    private List<CY_AnnounceResult.DataBean> mNewsDatas = new ArrayList<>();
    /**
     * Outer adapter with one item per menu row. Each bind builds that row's inner four-column
     * grid.
     */
    private CommonAdapter<MenuBean.RowBean> mMenuAdapter;
    /**
     * After initMenuList, bean and fatherList refer to the same row list. Replacing an entry of
     * fatherList therefore changes what bean.getList() returns, and that list is the one the outer
     * adapter was given.
     */
    private MenuBean bean;
    protected List<MenuBean.RowBean> fatherList;

    /**
     * Rows and their child lists are kept as fields so clickItem can rewrite a row in place when
     * its more or fold item is tapped. father2 and childrenList2 stay null unless EVN is 0 or 1,
     * and the items that touch them exist only in that row.
     */
    private MenuBean.RowBean father1;
    private List<MenuBean.RowBean.RowItem> childrenList1;
    private MenuBean.RowBean father2;
    private List<MenuBean.RowBean.RowItem> childrenList2;
    private MenuBean.RowBean father3;
    private List<MenuBean.RowBean.RowItem> childrenList3;

    /**
     * mAgentList is the list given to mAgentAdapter. requestAgency appends to this same object and
     * then calls notifyDataSetChanged, so it must never be replaced by a new list.
     */
    private CommonAdapter<AgenceBean.DataBean> mAgentAdapter;
    private List<AgenceBean.DataBean> mAgentList = new ArrayList<>();
    private String mSource;

    //获取监听广播 code
    private CodeReceiver codeReceiver;

    /**
     * The order matters here. ButterKnife.bind must run before any bound field is touched.
     * initMenuList must come before initAdapter, because the adapter reads bean.getList() and bean
     * is null until initMenuList assigns it. The announcement request starts early but only fills
     * the ticker when its callback arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kitchen_home2);
        ButterKnife.bind(this);
        mContext = this;
        // The light status bar flag exists from API 23 (M). Older devices keep the default status
        // bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initializes();
        updateListData();
        initBanner();
        initMenuList();
        initAdapter();
        recordPosition();

        // Any exception from registering the receiver is printed and ignored, so the screen still
        // opens.
        try {
            codeIF();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the title text depends on EVN here. Values 2 and 3 share one string, 4 and 6 share
     * another, and any other value leaves the title text unchanged. mSource is read from
     * preferences at the same point.
     */
    private void initializes() {
        mSource = SystemUtils.getSharedPreferences(mContext, "source");
        if (SystemConfig.EVN == 0) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_name);
        } else if (SystemConfig.EVN == 1) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_name_cy);
        } else if (SystemConfig.EVN == 2) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_hcy);
        } else if (SystemConfig.EVN == 3) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_hcy);
        } else if (SystemConfig.EVN == 4) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_jx);
        } else if (SystemConfig.EVN == 5) {
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_jl);
        } else if(SystemConfig.EVN == 6){
            ccwbCommonTitleBarTvTitle.setText(R.string.food_app_name_jx);
        }
    }

    /**
     * Set as soon as the request has been issued, not when it succeeds. A failed fetch is
     * therefore not repeated while this activity instance lives, even though both the guide's last
     * step and later focus changes call requestAgency.
     */
    boolean hasRequestAgency = false;

    /**
     * Fetches the pending-task list at most once per activity, and never when BuildConfig.EVN is
     * 2. A loading dialog is shown first and hidden in both callbacks. On success with the
     * terminal flag set, the items are appended to mAgentList, but the panel is made visible only
     * when at least one item came back. With the flag unset, nothing is shown.
     */
    private void requestAgency() {
        if (!hasRequestAgency && BuildConfig.EVN != 2) {
            LoadingUtils.newInstance(mContext, false);
            HashMap<String, String> params_success = new HashMap<>();
            params_success.put("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
            // The stored userkey is the only request parameter.
            OKHttp3Task.newInstance(params_success, getMainLooper()).test()
                    .responseBean(SystemConfig.URL.YN_COMPANY_RANK_AGENCE, new IBeanCallBack<AgenceBean>() {
                        @Override
                        public void success(String result, AgenceBean agenceBean) {
                            if (agenceBean.isTerminalExistFlag()) {
                                // An empty result leaves the panel's visibility as it was. The
                                // adapter is still notified after the empty append.
                                if (agenceBean.getData().size() > 0) {
                                    agencyHomeLayoutList.setVisibility(View.VISIBLE);
                                }
                                mAgentList.addAll(agenceBean.getData());
                                mAgentAdapter.notifyDataSetChanged();
                            }
                            LoadingUtils.hideDialog();
                        }

                        @Override
                        public void fail(String result) {
                            LoadingUtils.hideDialog();
                        }
                    });
            // Marked here, right after the request call returns. Repeated focus changes while the
            // request is in flight therefore cannot start a second one.
            hasRequestAgency = true;
        }
    }

    /** 记录设备最后已知位置及地址，考试拍照水印读取(gsp_lat、gps_lang、gps_address) */
    private void recordPosition() {
        // Without fine location permission the method returns quietly. It never asks for the
        // permission itself, so the stored coordinates keep their previous values, if any.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location location = MyMapActivity.lastKnownLocation(this);
        // A null location also leaves all three stored values untouched.
        if (location == null) {
            return;
        }
        String address = MyMapActivity.addressOf(this, location);
        SystemUtils.setSharedPreferences(this, "gsp_lat", String.valueOf(location.getLatitude()));
        SystemUtils.setSharedPreferences(this, "gps_lang", String.valueOf(location.getLongitude()));
        // A null address is stored as an empty string, so gps_address never holds null from this
        // path.
        SystemUtils.setSharedPreferences(this, "gps_address", address == null ? "" : address);
    }

    /**
     * Registered here and unregistered in onDestroy, so the receiver stays active even while the
     * screen is stopped in the background.
     */
    private void codeIF() {
        codeReceiver = new CodeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.mellavan.scbiz.qrcode");
        registerReceiver(codeReceiver, filter);
    }

    /**
     * Each call builds a fresh factory over the whole mNewsDatas list and restarts flipping.
     * updateListData calls it once per successful non-empty fetch.
     */
    private void initMarqree() {
        MyMarqueeFactory marqueeFactory = new MyMarqueeFactory(mContext);
        marqueeFactory.setData(mNewsDatas);
        simpleMarqueeView.setMarqueeFactory(marqueeFactory);
        simpleMarqueeView.startFlipping();
        simpleMarqueeView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View mView, Object mData, int mPosition) {
                // The cast relies on the factory's data being CY_AnnounceResult.DataBean, as
                // passed to setData above. The detail screen gets the content, creation time and
                // title as separate extras.
                CY_AnnounceResult.DataBean bean = (CY_AnnounceResult.DataBean) mData;
                Intent intent = new Intent(mContext, AnnounceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("content", bean.getContent());
                bundle.putString("date", bean.getCreatetime());
                bundle.putString("title", bean.getTitle());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests the first page of announcements with rows 10 and ntype 10, empty fstype and title,
     * and the stored userkey and userid. Only onCreate calls it, so the ticker is filled at most
     * once per activity.
     */
    private void updateListData() {
        String url = SystemConfig.URL.CY_ANNOUNCE_LIST;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("rows", "10");
        params.addBodyParameter("pageno", "1");
        params.addBodyParameter("fstype", "");
        params.addBodyParameter("ntype", "10");
        params.addBodyParameter("title", "");
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext, "userid"));
        LogUtil.e("url", url);

        x.http().post(params, new CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network or server error only shows a toast. mNewsDatas and the ticker stay as
                // they were.
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    if (!StringTool.isEmpty(result)) {
                        //将返回的json串解析到实体类
                        CY_AnnounceResult bean = JsonUtils.deserialize(result, CY_AnnounceResult.class);

                        // A usertimeout message opens the login screen and calls the application
                        // manager's exit. The method does not return here, so the terminal-flag
                        // check below still runs on the same result.
                        if ("usertimeout".equals(bean.getErrMessage())) {
                            Intent intent = new Intent(mContext, CY_PwdLoginActivity.class);
                            startActivity(intent);
                            Toast.makeText(mContext, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                            CustomApplication.manager.exit();
                        }
                        // With the flag set, a non-empty list is appended and the ticker rebuilt,
                        // while an empty list clears mNewsDatas without touching the ticker. With
                        // the flag unset, nothing changes.
                        if (bean.isTerminalExistFlag()) {
                            if (!ListUtils.isEmpty(bean.getData())) {
                                mNewsDatas.addAll(bean.getData());
                                initMarqree();
                            } else {
                                mNewsDatas.clear();
                            }

                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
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


    /**
     * Builds two adapters. The outer one binds each menu row: a title drawn in fake bold, plus a
     * new GridLayoutManager and a new inner adapter over that row's items. These are created on
     * every bind, so a row whose list clickItem rewrote shows its new items after
     * notifyDataSetChanged.
     */
    private void initAdapter() {
        mMenuAdapter = new CommonAdapter<MenuBean.RowBean>(mContext, R.layout.item_home_menu, bean.getList()) {
            @Override
            protected void convert(ViewHolder holder, MenuBean.RowBean father, int position) {
                holder.setText(R.id.item_father_tv, father.getRowTitle());
                TextView tvFather = holder.getView(R.id.item_father_tv);
                tvFather.getPaint().setFakeBoldText(true);
                RecyclerView recyclerView = holder.getView(R.id.item_children_list_recycler);
                // Four columns, so a row of 9 items, such as the expanded 商户管理 row, lays out as
                // lines of 4, 4 and 1.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                recyclerView.setAdapter(new CommonAdapter<MenuBean.RowBean.RowItem>(mContext, R.layout.item_home_grid, father.getList()) {
                    @Override
                    protected void convert(ViewHolder holder, final MenuBean.RowBean.RowItem rowItem, int position) {
                        holder.setText(R.id.item_home_grid_tv, rowItem.getName());
                        ImageView imageView = holder.getView(R.id.item_home_grid_img);

                        // pic_id is a drawable resource id. It is decoded into a full bitmap on
                        // every bind of the item.
                        imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), rowItem.getPic_id()));
                        holder.setOnClickListener(R.id.item_home_grid_ll, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The display name is the only key passed on, and clickItem
                                // dispatches on that exact string. Renaming an item therefore
                                // needs the matching case renamed too.
                                clickItem(rowItem.getName());
                            }
                        });
                    }
                });


            }
        };
        homeMenuRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The divider drawable comes from the self-check module's resources. It is added to the
        // outer list only, so it separates rows but not grid items.
        DividerItemDecoration decoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, com.gallerix.y_15_self_check.R.drawable.shap_line_white));
        homeMenuRecycler.addItemDecoration(decoration);
        homeMenuRecycler.setAdapter(mMenuAdapter);


        agencyHomeLayoutRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Binds each pending task: its content, its created time passed through TimeTools.cutTime,
        // and progress as realnum/nums, so 3 done out of 5 shows as 3/5.
        mAgentAdapter = new CommonAdapter<AgenceBean.DataBean>(mContext, R.layout.item_agence, mAgentList) {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            protected void convert(ViewHolder holder, final AgenceBean.DataBean dataBean, int position) {

                holder.setText(R.id.item_agence_tv, dataBean.getContent());


                holder.setText(R.id.item_agence_date, TimeTools.cutTime(dataBean.getCreated()));

                holder.setText(R.id.item_agence_taskprogress, "任务完成：");
                holder.setText(R.id.item_task_progress, dataBean.getRealnum() + "/" + dataBean.getNums());


                holder.setOnClickListener(R.id.item_agence_rr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the post list with the task's content and svrcode, the same extras
                        // that the 台账记录 tiles pass with fixed values.
                        Intent intent = new Intent(mContext, CompanySelfPostListActivity.class);
                        intent.putExtra("content", dataBean.getContent());
                        intent.putExtra("svrcode", dataBean.getSvrcode());
                        startActivity(intent);
                    }
                });
            }
        };

        agencyHomeLayoutRecycler.setAdapter(mAgentAdapter);
    }

    /**
     * The banner uses four local drawable ids, passed in this order.
     */
    private void initBanner() {
        List<Integer> imgLists = new ArrayList<>();
        imgLists.add(R.drawable.banner);
        imgLists.add(R.drawable.banner_1);
        imgLists.add(R.drawable.banner_2);
        imgLists.add(R.drawable.banner_3);

        setBanner(imgLists);

    }

    /**
     * Dispatches on an item's display name. Most names start one activity. The four more and fold
     * names rewrite a row's child list in place and rebind the menu. Several names open the tile
     * overlay through showMenuDailog. A name with no case does nothing, and 食安放心指数 starts nothing
     * unless EVN is 0, 1 or 6.
     */
    private void clickItem(String name) {
        switch (name) {
            case "食安放心指数":
                if (SystemConfig.EVN == 0) {
                    Intent intent = new Intent(mContext, CompanySelfRankActivity.class);
                    startActivity(intent);
                } else if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6) {
                    Intent intent = new Intent(mContext, CompanySelfRankNewActivity.class);
                    startActivity(intent);
                }

                break;
            case "电子证照":
                // intent is declared in this case, but its scope is the whole switch block. Later
                // cases assign it without a declaration, and each path assigns it before use.
                Intent intent = new Intent(mContext, SxApplyActivity.class);
                startActivity(intent);
                break;
            case "远程看店":
                Intent intent1 = new Intent(mContext, RemoteShopActivity_YunNan.class);
                startActivity(intent1);
                break;
            case "远程报警":
                intent = new Intent(mContext, RemoteWarningActivity.class);
                startActivity(intent);
                break;
            case "企业自查":
                intent = new Intent(mContext, CompanySelfExaminationActivity.class);
                startActivity(intent);
                break;
            case "承诺书":
                intent = new Intent(mContext, CommitmentHandWriteActivity.class);
                startActivity(intent);
                break;
            // Collapses the first row back to four items with 管理更多 last. This matches the EVN 1
            // initial list, the only one that contains 管理更多, which is the item that leads here.
            case "管理折叠":
                childrenList1.clear();
                childrenList1.add(new MenuBean.RowBean.RowItem("食安放心指数", R.drawable.home_sazs_icon));
                childrenList1.add(new MenuBean.RowBean.RowItem("电子证照", R.drawable.home_sanxiao_icon));
                childrenList1.add(new MenuBean.RowBean.RowItem("远程看店", R.drawable.home_kandian_icon));
                childrenList1.add(new MenuBean.RowBean.RowItem("管理更多", R.drawable.home_more_icon));
                father1.setList(childrenList1);

                // The same row object goes back at index 0. notifyDataSetChanged then makes the
                // outer adapter rebind, which rebuilds the inner grid from the new list.
                fatherList.set(0, father1);
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            case "管理更多":
                // Index 3 is the 管理更多 item itself in the collapsed four-item list. Removing it and
                // appending six items gives 3 + 6 = 9 items ending with 管理折叠. This holds because
                // 管理更多 appears only while the row is collapsed.
                childrenList1.remove(3);
                childrenList1.add(new MenuBean.RowBean.RowItem("远程报警", R.drawable.home_baojing_icon));
                childrenList1.add(new MenuBean.RowBean.RowItem("承诺书", R.drawable.home_chengnuoshu_icon));
                childrenList1.add(new MenuBean.RowBean.RowItem("记分记录", R.drawable.scoring_record));
                childrenList1.add(new MenuBean.RowBean.RowItem("传感器监测", R.drawable.sensor_monitor));
                childrenList1.add(new MenuBean.RowBean.RowItem("视频权限审核", R.drawable.icon_spqx));
                childrenList1.add(new MenuBean.RowBean.RowItem("管理折叠", R.drawable.home_more_icon));
                father1.setList(childrenList1);
                fatherList.set(0, father1);
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            case "商户备案":
                showMenuDailog(name);
                break;
            case "名品名厨":
                intent = new Intent(mContext, FamousChefActivity.class);
                startActivity(intent);
                break;
            case "投诉查询":
                intent = new Intent(mContext, ComplainSearchActivity.class);
                startActivity(intent);
                break;
            case "自律折叠":
                // Resets the second row to its four initial items with 自律更多 last. father2 is
                // non-null here, because these items exist only when the 企业自律 row was built.
                childrenList2.clear();
                childrenList2.add(new MenuBean.RowBean.RowItem("企业自查", R.drawable.enterprise_comprehensive));
                childrenList2.add(new MenuBean.RowBean.RowItem("商户备案", R.drawable.home_sh_beian_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("抗击肺炎", R.drawable.icon_yqsb));
                childrenList2.add(new MenuBean.RowBean.RowItem("自律更多", R.drawable.home_more_icon));
                father2.setList(childrenList2);
                fatherList.set(1, father2);
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            case "自律更多":
                // Removes 自律更多 at index 3, then appends ten items for every EVN, or sixteen when
                // EVN is 1 or 6. The expanded row therefore holds 13 or 19 items, the last being
                // 自律折叠. With four columns, 19 items fill five lines (4+4+4+4+3).
                childrenList2.remove(3);
                childrenList2.add(new MenuBean.RowBean.RowItem("原料备案", R.drawable.home_yl_beian_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("进货管理", R.drawable.home_jh_guanli_icon));
                if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6) {
                    childrenList2.add(new MenuBean.RowBean.RowItem("退货管理", R.drawable.home_yl_beian_icon));
                    childrenList2.add(new MenuBean.RowBean.RowItem("快速进货确认", R.drawable.purchase_confirmation));
                }
                childrenList2.add(new MenuBean.RowBean.RowItem("健康证管理", R.drawable.home_health_certificate_icon));
                if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6) {
                    childrenList2.add(new MenuBean.RowBean.RowItem("食品安全证", R.drawable.home_food_safe_icon));
                }
                childrenList2.add(new MenuBean.RowBean.RowItem("合格证明", R.drawable.home_qc_report_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("销货管理", R.drawable.home_xh_guanli_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("晨检记录", R.drawable.home_chenjian_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("消毒记录", R.drawable.home_xiaodu_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("库存管理", R.drawable.home_kucun_guanli_icon));
                childrenList2.add(new MenuBean.RowBean.RowItem("通知公告", R.drawable.home_jieshou_icon));
                if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6) {
                    childrenList2.add(new MenuBean.RowBean.RowItem("食品留样", R.drawable.icon_sply));
                    childrenList2.add(new MenuBean.RowBean.RowItem("废弃物处理", R.drawable.icon_fqwcl));
                    childrenList2.add(new MenuBean.RowBean.RowItem("添加剂使用", R.drawable.icon_tjj));
                }
                childrenList2.add(new MenuBean.RowBean.RowItem("自律折叠", R.drawable.home_more_icon));
                father2.setList(childrenList2);
                fatherList.set(1, father2);
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            case "原料备案":
                intent = new Intent(mContext, CY_SPYLListActivity.class);
                startActivity(intent);
                break;
            // These names only open the tile overlay. getDailogLayoutIdByname chooses the tile
            // layout from the name.
            case "信息维护":
                showMenuDailog(name);
                break;
            case "抗击肺炎":
                showMenuDailog(name);
                break;
            case "退货管理":
                showMenuDailog(name);
                break;
            case "销货管理":
                showMenuDailog(name);
                break;
            case "进货管理":
                showMenuDailog(name);
                break;
            case "库存管理":
                intent = new Intent(mContext, CY_YBZXHKCListActivity.class);
                startActivity(intent);
                break;
            case "快速进货确认":
                intent = new Intent(mContext, PurchaseConfirmationActivity.class);
                startActivity(intent);
                break;
            case "通知公告":
                intent = new Intent(mContext, NewsActivity.class);
                startActivity(intent);
                break;
            case "晨检记录":
                // Both record screens get checktype 1 from the menu items. The 抗击肺炎 overlay tiles
                // pass 2 to the same screens, and for disinfection the sterilizeType string
                // mirrors the checktype.
                intent = new Intent(mContext, CY_CJJLListActivity.class).putExtra("checktype", 1);//晨检记录
                startActivity(intent);
                break;
            case "消毒记录":
                intent = new Intent(mContext, CY_XDListActivity.class);
                intent.putExtra("checktype", 1);
                intent.putExtra("sterilizeType", "1");
                startActivity(intent);
                break;
            case "日常记录":
                showMenuDailog(name);
                break;
            case "健康证管理":
                intent = new Intent(mContext, CY_CYRYListActivity.class);
                startActivity(intent);
                break;
            case "食品安全证":
                intent = new Intent(mContext, CY_CYRYListActivity2.class);
                startActivity(intent);
                break;
            case "合格证明":
                intent = new Intent(mContext, CY_ZJBGListActivity.class);
                startActivity(intent);
                break;
            case "食品留样":
                intent = new Intent(mContext, CyFoodSamplesActivity.class);
                startActivity(intent);
                break;
            case "废弃物处理":
                intent = new Intent(mContext, CY_FQWListActivity.class);
                startActivity(intent);
                break;
            case "添加剂使用":
                intent = new Intent(mContext, AdditiveUseActivity.class);
                startActivity(intent);
                break;
            case "红黑榜":
                intent = new Intent(mContext, ScoreListsActivity.class);
                startActivity(intent);
                break;
            case "优惠活动":
                intent = new Intent(mContext, PrefersListsActivity.class);
                startActivity(intent);
                break;
            case "评分回复":
                intent = new Intent(mContext, EvaluateRecordActivity.class);
                startActivity(intent);
                break;
            case "一店一码":
                intent = new Intent(mContext, CY_QrcodeActivity.class);
                startActivity(intent);
                break;
            case "待办任务":
                intent = new Intent(mContext, GtasksActivity.class);
                startActivity(intent);
                break;
            case "证照维护":
                intent = new Intent(mContext, LicenceManageActivity.class);
                startActivity(intent);
                break;
            case "店铺维护":
                intent = new Intent(mContext, StoreUpholdActivity.class);
                startActivity(intent);
                break;
            case "广告上传":
                intent = new Intent(mContext, AdvertisingActivity.class);
                startActivity(intent);
                break;
            case "在线考试":
                intent = new Intent(mContext, OnlineTestActivity.class);
                startActivity(intent);
                break;
            case "在线练习":
                intent = new Intent(mContext, OnlineExerciseActivity.class);
                startActivity(intent);
                break;
            case "传感器监测":
                intent = new Intent(mContext, SensormonitorActivity.class);
                startActivity(intent);
                break;
            case "网上订货":
                intent = new Intent(mContext, CY_WSDHListActivity.class);
                startActivity(intent);
                break;
            case "移动配送":
                intent = new Intent(mContext, ReceivingListsActivity.class);
                startActivity(intent);
                break;
            case "视频权限审核":
                intent = new Intent(mContext, VideoReviewActivity.class);
                startActivity(intent);
                break;
            case "记分记录":
                intent = new Intent(mContext, Scoring_recordActivity.class);
                startActivity(intent);
                break;
            case "视频培训":
                // This case passes this rather than mContext; both are the activity.
                intent = new Intent(this, StudyListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case "图文培训":
                intent = new Intent(mContext, StudyListActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case "冷库备案":
                intent = new Intent(mContext, LT_ColdStorageRecordActivity.class);
                startActivity(intent);
                break;
            case "进口冷链登记":
                intent = new Intent(mContext, LT_ColdchainInflowRecordActivity.class);
                startActivity(intent);
                break;
            case "冷链出库登记":
                intent = new Intent(mContext, LT_ColdchainOutflowRecordActivity.class);
                startActivity(intent);
                break;
            case "冷链码":
                intent = new Intent(mContext, LT_ColdchainCodeActivity.class);
                startActivity(intent);
                break;
            case "打印设置":
                intent = new Intent(mContext, PrinterSettingsActivity.class);
                startActivity(intent);
                break;
            case "互动更多":
                // Index 3 is the 互动更多 item of the collapsed row. Removing it and appending five
                // items gives 8 items ending with 互动折叠.
                childrenList3.remove(3);
                childrenList3.add(new MenuBean.RowBean.RowItem("一店一码", R.drawable.home_qr_code_icon));
                childrenList3.add(new MenuBean.RowBean.RowItem("店铺维护", R.drawable.user_center_information_icon));
                childrenList3.add(new MenuBean.RowBean.RowItem("优惠活动", R.drawable.user_center_preferential_icon));
                childrenList3.add(new MenuBean.RowBean.RowItem("红黑榜", R.drawable.home_list_icon));
                childrenList3.add(new MenuBean.RowBean.RowItem("互动折叠", R.drawable.home_more_icon));
                father3.setList(childrenList3);
                // Only EVN 0 and 1 have the 企业自律 row, so otherwise the 公众互动 row sits at index 1.
                if (SystemConfig.EVN != 0 && SystemConfig.EVN != 1) {
                    fatherList.set(1, father3);
                } else {
                    fatherList.set(2, father3);
                }
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
            case "互动折叠":
                // Restores the four initial 公众互动 items. The row index follows the same EVN rule as
                // the expand case above.
                childrenList3.clear();
                childrenList3.add(new MenuBean.RowBean.RowItem("名品名厨", R.drawable.home_mingpin_icon));
                childrenList3.add(new MenuBean.RowBean.RowItem("投诉查询", R.drawable.home_tousu_icon));
                childrenList3.add(new MenuBean.RowBean.RowItem("评分回复", R.drawable.user_center_appraise_icon));
                childrenList3.add(new MenuBean.RowBean.RowItem("互动更多", R.drawable.home_more_icon));
                father3.setList(childrenList3);
                if (SystemConfig.EVN != 0 && SystemConfig.EVN != 1) {
                    fatherList.set(1, father3);
                } else {
                    fatherList.set(2, father3);
                }
                bean.setList(fatherList);
                mMenuAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Acts on three request codes when the result is RESULT_OK, each carrying a bitmap in the data
     * extra. 201 and 202 watermark it and open the exam detail screen with type 1 or 2. 203
     * watermarks it and opens the study progress list. Any other result is ignored. The file name
     * is a fourteen-digit, second-resolution timestamp plus .jpg, so two results within one second
     * share the same name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        final String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
        if (requestCode == 201 && resultCode == RESULT_OK) {
            Bitmap bitmap = data.getParcelableExtra("data");
            // merge writes the file before the path is handed on.
            merge(bitmap, strImgPath, fileName);
            Log.e("TAG", "防伪图片+===" + strImgPath + fileName);
            toExaActivity("1", strImgPath, fileName);
        }
        if (requestCode == 202 && resultCode == RESULT_OK) {
            Bitmap bitmap = data.getParcelableExtra("data");
            merge(bitmap, strImgPath, fileName);
            toExaActivity("2", strImgPath, fileName);
        }
        if (requestCode == 203 && resultCode == RESULT_OK) {
            Bitmap bitmap = data.getParcelableExtra("data");
            merge(bitmap, strImgPath, fileName);
            // The 203 branch passes only the image path, with no type extra.
            Intent intent = new Intent(this, StudyProgressListActivity.class);


            intent.putExtra("img", strImgPath + fileName);

            startActivity(intent);
        }
    }


    /**
     * Starts the exam detail screen with the type string and an image path built by joining
     * directory and file name as plain strings.
     */
    private void toExaActivity(String type, String strImgPath, String fileName) {

        Intent intent = new Intent(mContext, ExamDetailActivity.class);

        intent.putExtra("type", type);

        intent.putExtra("img", strImgPath + fileName);

        startActivity(intent);
    }

    /**
     * Scales the image, creates the file if it is missing, draws the current date-time as a text
     * watermark and saves it as JPEG. Runs on the calling thread, and any exception is only logged.
     */
    private void merge(final Bitmap bitmap, final String strImgPath, final String fileName) {

        new Runnable() {
            @Override
            public void run() {
                // The scaled copy from ImageUtil.zoomBitmap, bounded by 800 and 800, is what gets
                // watermarked and saved; the original bitmap is not written.
                try {
////////////////////////////////////////////////////////////////图片压缩
                    Bitmap bitmap1 = ImageUtil.zoomBitmap(bitmap, 800, 800);

                    // The target file is created empty first if it is missing. An IOException here
                    // goes to the catch, leaving nothing saved.
                    File zhangphil = new File(strImgPath, fileName);
                    if (!zhangphil.exists()) {
                        zhangphil.createNewFile();
                    }
////////////////////////////////////////////////////////////////添加水印
                    int textSize = 30;
                    String nowDay = DateUtil.getSystemDateTime();

                    // Draws the current date-time string in opaque red (0xffff0000 as ARGB) at
                    // text size 30, passing x 0 and y equal to the scaled height minus 10.
                    Bitmap bitmap2 = WatermarkUtil.addTextWatermark(bitmap1, nowDay, textSize, 0xffff0000, 0, bitmap1.getHeight() - 10, true);
                    WatermarkUtil.save(bitmap2, zhangphil, Bitmap.CompressFormat.JPEG, true);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }.run();

    }

    /**
     * 获取Dailog布局id
     */
    private int getDailogLayoutIdByname(String rootName) {
        // Maps a menu name to its overlay layout. The result stays 0 for any name without a case
        // below.
        int id = 0;
        switch (rootName) {
            case "企业自查":
                id = R.layout.dailog_qyzc;
                break;
            case "商户备案":
                id = R.layout.dailog_shba;
                break;
            case "抗击肺炎":
                id = R.layout.dailog_kjfy;
                break;
            case "退货管理":
                id = R.layout.dailog_qhgl;
                break;
            case "销货管理":
                id = R.layout.dailog_xhgl;
                break;
            case "进货管理":
                id = R.layout.dailog_jhgl;
                break;
            case "视频培训":
                id = R.layout.dailog_xxwh;
                break;
        }
        return id;
    }

    /**
     * Builds the menu model once, appending rows in a fixed order: 商户管理, then 企业自律 only for EVN 0
     * or 1, then 公众互动, then 考试管理 only for EVN 1. EVN 1 gives four rows, EVN 0 three, and every
     * other value two. This is why clickItem finds the 公众互动 row by EVN.
     */
    protected void initMenuList() {
        bean = new MenuBean();
        fatherList = new ArrayList<>();

////////////商户管理ui显示///////////////////////////////////////////////////////////////////////////////////
        father1 = new MenuBean.RowBean();
        father1.setRowTitle("商户管理");
        childrenList1 = new ArrayList<>();
        // The first row's items depend on EVN: four fixed items for 0, four ending in 管理更多 for 1,
        // one item for 2, and an empty list for any other value. In that last case the row is
        // still added, with only its title.
        if (SystemConfig.EVN == 0) {
            childrenList1.add(new MenuBean.RowBean.RowItem("食安放心指数", R.drawable.home_sazs_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("远程看店", R.drawable.home_kandian_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("远程报警", R.drawable.home_baojing_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("承诺书", R.drawable.home_chengnuoshu_icon));
        } else if (SystemConfig.EVN == 1) {
            childrenList1.add(new MenuBean.RowBean.RowItem("食安放心指数", R.drawable.home_sazs_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("电子证照", R.drawable.home_sanxiao_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("远程看店", R.drawable.home_kandian_icon));
            childrenList1.add(new MenuBean.RowBean.RowItem("管理更多", R.drawable.home_more_icon));
        } else if (SystemConfig.EVN == 2) {
            childrenList1.add(new MenuBean.RowBean.RowItem("远程看店", R.drawable.home_kandian_icon));
        }
        father1.setList(childrenList1);
        fatherList.add(father1);


////////////自律管理ui显示///////////////////////////////////////////////////////////////////////////////
        if (SystemConfig.EVN == 0 || SystemConfig.EVN == 1) {
            father2 = new MenuBean.RowBean();
            father2.setRowTitle("企业自律");
            childrenList2 = new ArrayList<>();
            childrenList2.add(new MenuBean.RowBean.RowItem("企业自查", R.drawable.enterprise_comprehensive));
            childrenList2.add(new MenuBean.RowBean.RowItem("商户备案", R.drawable.home_sh_beian_icon));
            childrenList2.add(new MenuBean.RowBean.RowItem("抗击肺炎", R.drawable.icon_yqsb));
            childrenList2.add(new MenuBean.RowBean.RowItem("自律更多", R.drawable.home_more_icon));
            father2.setList(childrenList2);
            fatherList.add(father2);
        }


////////////互动管理ui显示///////////////////////////////////////////////////////////////////////////////
        father3 = new MenuBean.RowBean();
        father3.setRowTitle("公众互动");
        childrenList3 = new ArrayList<>();
        childrenList3.add(new MenuBean.RowBean.RowItem("名品名厨", R.drawable.home_mingpin_icon));
        childrenList3.add(new MenuBean.RowBean.RowItem("投诉查询", R.drawable.home_tousu_icon));
        childrenList3.add(new MenuBean.RowBean.RowItem("评分回复", R.drawable.user_center_appraise_icon));
        childrenList3.add(new MenuBean.RowBean.RowItem("互动更多", R.drawable.home_more_icon));
        father3.setList(childrenList3);
        fatherList.add(father3);


////////////考试管理ui显示///////////////////////////////////////////////////////////////////////////////
        if (SystemConfig.EVN == 1) {
            // The exam row is held only in locals, so no click handler can rewrite it and its four
            // items stay fixed.
            MenuBean.RowBean father4 = new MenuBean.RowBean();
            father4.setRowTitle("考试管理");
            List<MenuBean.RowBean.RowItem> childrenList4 = new ArrayList<>();
            childrenList4.add(new MenuBean.RowBean.RowItem("在线练习", R.drawable.home_examination_icon));
            childrenList4.add(new MenuBean.RowBean.RowItem("在线考试", R.drawable.examinatio));
            childrenList4.add(new MenuBean.RowBean.RowItem("视频培训", R.drawable.online_video));
            childrenList4.add(new MenuBean.RowBean.RowItem("图文培训", R.drawable.online_graphic));
            father4.setList(childrenList4);
            fatherList.add(father4);
        }


        // bean now refers to fatherList itself, the list that initAdapter hands to the outer
        // adapter.
        bean.setList(fatherList);
    }


    /**
     * 显示选择dialog
     */
    private void showMenuDailog(String rootName) {
        // Shows the overlay for a menu name. The grid container is emptied so the newly inflated
        // layout becomes its only child, the tiles get their listener, and then the overlay is
        // made visible.
        homeDailogTitleTv.setText(rootName);
        homeDailogGridLl.removeAllViews();
        // With a non-null root and no attach flag, inflate attaches the layout to homeDailogGridLl
        // and returns that container. Child 0 is therefore the inflated layout's root, and the
        // cast requires that root to be a LinearLayout.
        LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(getDailogLayoutIdByname(rootName), homeDailogGridLl);
        LinearLayout dailogLayout = (LinearLayout) ll.getChildAt(0);
        foreachAndsetListener(dailogLayout);
        homeDailogLl.setVisibility(View.VISIBLE);
    }

    /**
     * Walks the view tree depth first. Every FrameLayout is treated as a tile and gets
     * dailogListener, and its own children are not visited. LinearLayout and RelativeLayout are
     * recursed into, and any other view is skipped. A tile nested inside a FrameLayout therefore
     * gets no listener.
     */
    private void foreachAndsetListener(View dailogLayout) {
        if (dailogLayout instanceof FrameLayout) {//中间的，添加监听
            dailogLayout.setOnClickListener(dailogListener);
        } else if (dailogLayout instanceof LinearLayout || dailogLayout instanceof RelativeLayout) {
            for (int i = 0; i < ((ViewGroup) dailogLayout).getChildCount(); i++) {
                foreachAndsetListener(((ViewGroup) dailogLayout).getChildAt(i));
            }
        }
    }

    /**
     * 隐藏选择dialog
     */
    private void dissMenuDailog() {
        // Only hides the overlay. Its inflated content stays until the next showMenuDailog clears
        // it.
        homeDailogLl.setVisibility(View.GONE);
    }

    /**
     * Maps the tapped tile's id to a screen. A case that builds no intent starts nothing; this
     * covers an unknown id, or a rank tile when EVN is not 0, 1 or 6. The overlay is not hidden
     * after a launch, so it is still showing on return.
     */
    private View.OnClickListener dailogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = null;
            switch (view.getId()) {
                case R.id.dailog_qyzc_frame://企业自查
                    intent = new Intent(mContext, CompanySelfExaminationActivity.class);
                    break;
                case R.id.dailog_qypmpd_frame://企业排名评定
                    if (SystemConfig.EVN == 0) {
                        intent = new Intent(mContext, CompanySelfRankActivity.class);
                    } else if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6) {
                        intent = new Intent(mContext, CompanySelfRankNewActivity.class);
                    }
                    break;
                case R.id.food_cy_home_function_layout_1_1:
                    intent = new Intent(mContext, CY_SCSListActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_1_2:
                    intent = new Intent(mContext, CY_GHSListActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_1_3:
                    intent = new Intent(mContext, CY_CYJXDQYListActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_1_4:
                    intent = new Intent(mContext, CY_FQWHSQYListActivity.class);
                    break;
                // The five goods-filing tiles open the same list screen and differ only in their
                // title and an accounttype of 1 to 5.
                case R.id.food_cy_home_function_layout_3_1://商品备案-预包装
                    intent = new Intent(mContext, CY_YBZListActivity.class);
                    intent.putExtra("title", "预包装列表");
                    intent.putExtra("accounttype", "1");
                    break;
                case R.id.food_cy_home_function_layout_3_2://商品备案-散装食品
                    intent = new Intent(mContext, CY_YBZListActivity.class);
                    intent.putExtra("title", "散装食品列表");
                    intent.putExtra("accounttype", "2");
                    break;
                case R.id.food_cy_home_function_layout_3_3://商品备案-食品相关
                    intent = new Intent(mContext, CY_YBZListActivity.class);
                    intent.putExtra("title", "食品相关列表");
                    intent.putExtra("accounttype", "3");
                    break;
                case R.id.food_cy_home_function_layout_3_4://商品备案-食品添加剂
                    intent = new Intent(mContext, CY_YBZListActivity.class);
                    intent.putExtra("title", "食品添加剂列表");
                    intent.putExtra("accounttype", "4");
                    break;
                case R.id.food_cy_home_function_layout_3_5://商品备案-食品农产品
                    intent = new Intent(mContext, CY_YBZListActivity.class);
                    intent.putExtra("title", "食品农产品列表");
                    intent.putExtra("accounttype", "5");
                    break;
                case R.id.food_cy_home_function_layout_3_6://网上订货
                    intent = new Intent(mContext, CY_WSDHListActivity.class);
                    break;
                // Two tile ids share this case, and both open the post list with fixed content and
                // svrcode.
                case R.id.food_cy_home_function_layout_3_7://台账记录
                case R.id.food_cy_home_function_layout_5_2:
                    intent = new Intent(mContext, CompanySelfPostListActivity.class);
                    intent.putExtra("content", "台账记录");
                    intent.putExtra("svrcode", "PurchaseBillPhoto");
                    break;
                case R.id.food_cy_home_function_layout_5_1:
                    intent = new Intent(mContext, CY_YBZXHListActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_6_1:
                    intent = new Intent(mContext, CY_TJJListActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_6_2://废弃物
                    intent = new Intent(mContext, CY_FQWListActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_6_3://消毒
                    intent = new Intent(mContext, CY_XDListActivity.class).putExtra("checktype", 1);
                    break;
                case R.id.food_cy_home_function_layout_6_4://晨检记录
                    intent = new Intent(mContext, CY_CJJLListActivity.class).putExtra("checktype", 1);
                    break;
                // Uses the same EVN rule as the 食安放心指数 menu item: EVN 0 picks one rank screen, EVN
                // 1 or 6 the other.
                case R.id.food_cy_home_function_layout_11_1:
                    if (SystemConfig.EVN == 0) {
                        intent = new Intent(mContext, CompanySelfRankActivity.class);
                    } else if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6) {
                        intent = new Intent(mContext, CompanySelfRankNewActivity.class);
                    }
                    break;
                case R.id.food_cy_home_function_layout_11_2:
                    intent = new Intent(mContext, FamousChefActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_11_3:
                    intent = new Intent(mContext, PrefersListsActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_11_4:
                    intent = new Intent(mContext, EvaluateRecordActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_11_5:
                    intent = new Intent(mContext, CY_QrcodeActivity.class);
                    break;
                case R.id.food_cy_home_function_layout_13_1:
                    // The two red and black list tiles open ScoreListsActivity with type red or
                    // black. The 红黑榜 menu item opens it without a type extra.
                    intent = new Intent(mContext, ScoreListsActivity.class);
                    intent.putExtra("type", "red");
                    break;
                case R.id.food_cy_home_function_layout_13_2:
                    intent = new Intent(mContext, ScoreListsActivity.class);
                    intent.putExtra("type", "black");
                    break;
                case R.id.food_cy_home_function_layout_17_1:
                    intent = new Intent(KitchenHomeActivity2.this, StudyListActivity.class);
                    intent.putExtra("type", "1");
                    break;
                case R.id.food_cy_home_function_layout_17_2:
                    intent = new Intent(mContext, StudyListActivity.class);
                    intent.putExtra("type", "2");
                    break;
                // The first of these tiles opens the sales screen. The second opens the post list
                // with the same fixed 台账记录 extras used above.
                case R.id.dailog_qhgl_frame_ybz:
                    intent = new Intent(mContext, SalesActivity.class);
                    break;
                case R.id.dailog_qhgl_frame_pzsc://台账记录
                    intent = new Intent(mContext, CompanySelfPostListActivity.class);
                    intent.putExtra("content", "台账记录");
                    intent.putExtra("svrcode", "PurchaseBillPhoto");
                    break;
                // These two tiles open the study list with type 1 and type 3 respectively.
                case R.id.dailog_dpwh_frame:
                    intent = new Intent(mContext, StudyListActivity.class);
                    intent.putExtra("type", "1");
                    break;
                case R.id.dailog_yhhd_frame:
                    intent = new Intent(mContext, StudyListActivity.class);
                    intent.putExtra("type", "3");
                    break;
                // This overlay's tiles pass checktype 2, where the menu items pass 1.
                case R.id.dailog_kjfy_frame_cj://晨检记录
                    intent = new Intent(mContext, CY_CJJLListActivity.class).putExtra("checktype", 2);
                    break;
                case R.id.dailog_kjfy_frame_xd://消毒记录
                    intent = new Intent(mContext, CY_XDListActivity.class);
                    intent.putExtra("checktype", 2);
                    intent.putExtra("sterilizeType", "2");
                    break;
            }

            if (intent != null) {
                startActivity(intent);
            }
        }
    };

    /**
     * Handles the fixed views. The overlay container and its close icon both hide the overlay.
     * Tiles carry their own listeners and consume their taps, so a tap on a tile never reaches the
     * container. The pending-task close icon only hides the panel and leaves mAgentList as it is.
     */
    @OnClick({R.id.food_sc_common_title_bar_layout_right, R.id.food_cy_function_12_m,
            R.id.home_dailog_ll, R.id.home_dailog_close_img, R.id.agency_home_layout_close, R.id.ll_qr_code_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.food_cy_function_12_m://通知公告
                Intent intent = new Intent(mContext, NewsActivity.class);
                startActivity(intent);
                break;

            case R.id.home_dailog_ll:
            case R.id.home_dailog_close_img:
                dissMenuDailog();//关闭dailog
                break;
            case R.id.agency_home_layout_close:
                agencyHomeLayoutList.setVisibility(View.GONE);
                break;
            case R.id.ll_qr_code_right:
                Intent intentQr = new Intent(mContext, CaptureActivity.class);
                startActivity(intentQr);
                break;
            case R.id.food_sc_common_title_bar_layout_right://设置
                // intent was declared in the first case, and the switch block shares its scope.
                intent = new Intent(mContext, CY_SettingActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * The list holds drawable resource ids supplied by initBanner. Style 1 and indicator gravity 6
     * are passed as raw constants of the banner library.
     */
    private void setBanner(List<Integer> pathList) {
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(pathList);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }


    /**
     * onStart and onStop pair the banner's auto-play and the ticker's flipping with the screen
     * being started, so neither animates while the activity is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
        if (simpleMarqueeView != null) {
            simpleMarqueeView.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
        if (simpleMarqueeView != null) {
            simpleMarqueeView.stopFlipping();
        }
    }

    @Override
    public void onBackPressed() {
        // Exits only on a second press within 2000 ms. For example, with mExitTime at 0, a press
        // at 10,000 ms differs by 10,000, so it shows the hint and stores 10,000. A press at
        // 11,500 then differs by only 1,500 and falls through to the default back handling.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(mContext, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in codeIF during onCreate.
        unregisterReceiver(codeReceiver);
    }

    /**
     * Builds one plain TextView per announcement, showing only its title. Clicks are handled by
     * the listener set in initMarqree, not here.
     */
    public class MyMarqueeFactory extends MarqueeFactory<TextView, CY_AnnounceResult.DataBean> {


        public MyMarqueeFactory(Context mContext) {
            super(mContext);

        }

        @Override
        protected TextView generateMarqueeItemView(CY_AnnounceResult.DataBean data) {
            TextView mView = new TextView(mContext);
            mView.setText(data.getTitle());
            return mView;
        }
    }

    /**
     * Receives the action registered in codeIF and shows the result extra in a toast. The action
     * check repeats the filter, so any intent delivered through that registration matches.
     */
    private class CodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("ServiceAction", intent.getAction());
            if (intent.getAction().equals("cn.mellavan.scbiz.qrcode")) {
                String code = intent.getStringExtra("result");
                Toast.makeText(mContext, code, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Plain model for the menu: a list of rows, each with a title and a list of items. setList
     * replaces the list reference without copying, which lets initMenuList, clickItem and the
     * adapters share the same list objects.
     */
    public static class MenuBean {
        List<MenuBean.RowBean> list = new ArrayList<>();

        public List<MenuBean.RowBean> getList() {
            return list;
        }

        public void setList(List<MenuBean.RowBean> list) {
            this.list = list;
        }

        public static class RowBean {
            private String rowTitle;
            List<MenuBean.RowBean.RowItem> list = new ArrayList<>();

            public String getRowTitle() {
                return rowTitle;
            }

            public void setRowTitle(String rowTitle) {
                this.rowTitle = rowTitle;
            }

            public List<MenuBean.RowBean.RowItem> getList() {
                return list;
            }

            public void setList(List<MenuBean.RowBean.RowItem> list) {
                this.list = list;
            }

            /**
             * name is both the label shown in the grid and the key clickItem switches on. pic_id
             * is a drawable resource id decoded on each bind.
             */
            public static class RowItem {
                private String name;
                private int pic_id;

                public RowItem(String name, int pic_id) {
                    this.name = name;
                    this.pic_id = pic_id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getPic_id() {
                    return pic_id;
                }

                public void setPic_id(int pic_id) {
                    this.pic_id = pic_id;
                }

            }

        }

    }


//引导页步骤
    @OnClick({R.id.guide_next_tv, R.id.guide_layer_view})
    void guideDeal(View v) {
        // Only the next view advances the guide. Taps on the covering layer are received and
        // ignored, so they never reach the menu beneath.
        switch (v.getId()) {
            case R.id.guide_next_tv:
                // Each tap moves one step. Once the index reaches 3, showGuide hides the layer and
                // starts the pending-task request.
                guideStepIndex++;
                showGuide();
                break;
        }
    }

    /**
     * Current guide step: 0 to 2 while the guide is showing, 3 or more once it has finished. It is
     * not saved, so a new activity starts again at 0.
     */
    private int guideStepIndex = 0;

    /**
     * 窗体获取焦点的时候显示
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, whether focus is gained or lost. The first time ever, the
        // guide is shown and the flag stored at once, whether or not showGuide found the menu
        // rows. Every later call goes straight to requestAgency, which does its work at most once
        // per activity.
        super.onWindowFocusChanged(hasFocus);

        //显示引导页
        if (!SystemUtils.getBoolean(this, "has_shown_guide", false)) {
            showGuide();
            SystemUtils.setBoolean(this, "has_shown_guide", true);
        } else {
            requestAgency();
        }
    }

    /**
     * Shows the layer, then places one guide picture per step using the screen y of the first two
     * menu rows. If either row was not found (y of 0), only the layer appears and the step stays
     * the same. Example: rows at y 480 and 920 with a 200 px picture give step 0 a top margin of
     * 280, so the picture's bottom meets the first row, and the text starts at 480. Steps 1 and 2
     * use 920 instead.
     */
    public  void showGuide() {
        guideLayer.setVisibility(View.VISIBLE);

        int[] ys = getGuidePicLayoutY();

        if (ys[0] > 0 && ys[1] > 0) {
            FrameLayout.LayoutParams guidePicLayout_lp = (FrameLayout.LayoutParams) guidePicLayout.getLayoutParams();
            FrameLayout.LayoutParams guidePicLayout2_lp = (FrameLayout.LayoutParams) guidePicLayout2.getLayoutParams();
            FrameLayout.LayoutParams guidePicLayout3_lp = (FrameLayout.LayoutParams) guidePicLayout3.getLayoutParams();
            FrameLayout.LayoutParams guideTv_lp = (FrameLayout.LayoutParams) guideTv.getLayoutParams();


            int guidePicLayoutHeight = guidePicLayout.getHeight();
            int guidePicLayout2Height = guidePicLayout2.getHeight();
            int guidePicLayout3Height = guidePicLayout3.getHeight();
            // Step 0 keeps the text view's current text; steps 1 and 2 set their own strings.
            if (guideStepIndex == 0) {
                guidePicLayout.setVisibility(View.VISIBLE);
                guidePicLayout2.setVisibility(View.GONE);
                guidePicLayout3.setVisibility(View.GONE);
                guidePicLayout_lp.topMargin = ys[0] - guidePicLayoutHeight;
                guidePicLayout.setLayoutParams(guidePicLayout_lp);
                guideTv_lp.topMargin = ys[0];
                guideTv.setLayoutParams(guideTv_lp);
            } else if (guideStepIndex == 1) {
                guidePicLayout.setVisibility(View.GONE);
                guidePicLayout2.setVisibility(View.VISIBLE);
                guidePicLayout3.setVisibility(View.GONE);
                // Steps 1 and 2 both anchor to the second row, each using its own picture height.
                guidePicLayout2_lp.topMargin = ys[1] - guidePicLayout2Height;
                guidePicLayout2.setLayoutParams(guidePicLayout2_lp);
                guideTv_lp.topMargin = ys[1];
                guideTv.setLayoutParams(guideTv_lp);
                guideTv.setText(getString(R.string.home_guide_steptwo_text));
            } else if (guideStepIndex == 2) {
                guidePicLayout.setVisibility(View.GONE);
                guidePicLayout2.setVisibility(View.GONE);
                guidePicLayout3.setVisibility(View.VISIBLE);
                guidePicLayout3_lp.topMargin = ys[1] - guidePicLayout3Height;
                guidePicLayout3.setLayoutParams(guidePicLayout3_lp);
                guideTv_lp.topMargin = ys[1];
                guideTv.setLayoutParams(guideTv_lp);
                guideTv.setText(getString(R.string.home_guide_stepthree_text));
            } else {
                guideLayer.setVisibility(View.GONE);
                requestAgency();
            }
        }

    }

    /**
     * Scans only the menu row views currently attached to the RecyclerView, in child order, and
     * records the on-screen y of the first two whose id is item_parent. Slots not found stay 0,
     * which showGuide treats as not ready. The loop stops as soon as two rows are found.
     */
    private int[] getGuidePicLayoutY() {
        int count = homeMenuRecycler.getChildCount();
        int[] y1y2 = new int[2];
        int findCount = 0;
        int[] xy = new int[2];
        for (int i = 0; i < count; i++) {
            View view = homeMenuRecycler.getChildAt(i);
            if (view.getId() == R.id.item_parent) {
                view.getLocationOnScreen(xy);
                if (findCount == 0) {
                    y1y2[0] = xy[1];
                    findCount++;
                } else if (findCount == 1) {
                    y1y2[1] = xy[1];
                    findCount++;
                }
            }
            if(findCount == 2){
                break;
            }
        }
        return y1y2;
    }
}

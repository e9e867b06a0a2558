/*
 * Shows a signed-in user's shop record as an editable form and submits the changes. The form
 * covers shop type, manage type, manage range, address and coordinates, business hours,
 * introduction, picture and a three-level organization. onCreate sets labels from SystemConfig.EVN
 * and the stored "enttypes" value, then starts three dictionary requests and loads the first
 * organization level. Once the manage-type and manage-range requests have both finished,
 * getInfoData fetches the user record and bindUpholdView fills the form and seeds the fields that
 * get submitted. Dictionary pickers, the map result, picture uploads and organization taps
 * overwrite those fields, and addData posts them as JSON. Order matters: initTitleBar sets enttype
 * and setProgressDialog creates the dialog before initDict uses both.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.IDictBean;
import cn.mellavan.bright_kitchen.widget.DictDialogManager;
import cn.mellavan.bright_kitchen.widget.DictsDialogManager;
import cn.mellavan.common.activity.MultiImageSelector7Activity;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.base.CustomApplication;
import cn.mellavan.common.constant.SharedPrefrenceUtils;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.Encoder;
import cn.mellavan.common.util.ImageUtil;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.JsonUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.StringTool;
import cn.mellavan.common.util.TimeTools;
import cn.mellavan.common.util.UIHelper;
import cn.mellavan.cybiz.app.common.entity.CY_UserInfoResult;
import cn.mellavan.cybiz.app.common.entity.OrgEntity;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DtypeResult;
import cn.mellavan.cybiz.app.common.entity.rcgl.CY_PostUintData;
import cn.mellavan.cybiz.app.ui.activity.CY_PwdLoginActivity;
import cn.mellavan.cybiz.app.ui.activity.MyMapActivity;
import cn.mellavan.cybiz.app.ui.adapter.OrgAdapter;
import cn.mellavan.cybiz.app.ui.rcgl.ScoreDetailActivity;
import cn.mellavan.ltbiz.app.common.entity.BaseEntity;
import cn.mellavan.ltbiz.app.common.entity.ImageUploadEntity;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements OrgAdapter.OnItemClickListener so that taps in the organization list arrive at
 * onItemClick.
 */
public class StoreUpholdActivity extends CustomActivity implements OrgAdapter.OnItemClickListener {
    /**
     * Loaded dictionaries for manage type, shop type and manage range. Each stays null until its
     * request succeeds with the terminal flag set, and onClick then offers a refresh instead of
     * opening the picker.
     */
    private CY_DtypeResult mManagetype, mShoptye, mManagerange;
    private Context mContext;
    private DictsDialogManager dictsDialogManager_JYLB;
    private DictDialogManager dictDialogManager_DPLX;
    private DictDialogManager dictDialogManager_JYGM;
    /**
     * Manage-range dictionary code chosen in refreshJYLB. getDtypeData's onFinished compares the
     * request code with this field by reference to know which request ended.
     */
    private String project;
    /**
     * Manage-type dictionary code chosen in refreshJYGM, used the same way as project when a
     * request finishes.
     */
    private String way;
    /**
     * Path or file name of the picture currently shown. It is set from the loaded record or from a
     * new local file, and it is not part of the submitted bean.
     */
    private String imgYYZZ = "";
    /**
     * Picture path sent as picpath in addData. It comes from the loaded record or from the msg of
     * a successful upload.
     */
    private String buspicpath = "";
    /**
     * Read from the "enttypes" preference in initTitleBar, and only when EVN is 1 or 6. Only those
     * same EVN branches read it in refreshJYGM and refreshJYLB.
     */
    private String enttype;
    /**
     * One dialog shared by dictionary loading, picture upload and submit. Its message is changed
     * by uploadPic and addData and never set back.
     */
    private ProgressDialog progressDialog;
    /**
     * Coordinates returned by the map screen. addData instead sends the text of infoScEdt4 and
     * infoScEdt5, which are only updated from these when both values are valid.
     */
    private String lang, lat;
    private String shopaddr;
    @ViewInject(R.id.ccwb_common_title_bar_tv_title)
    private TextView ccwbCommonTitleBarTvTitle;
    @ViewInject(R.id.img_path)
    private ImageView imgPath;
    @ViewInject(R.id.ll_path)
    private LinearLayout llPath;
    @BindView(R.id.store_address_tv)
    TextView mStoreAddressTv;
    @ViewInject(R.id.info_sc_tv_type)
    private TextView info_sc_tv_type;
    @ViewInject(R.id.info_sc_tv_1)
    private TextView infoScTv1;
    @ViewInject(R.id.info_sc_edt_1)
    private EditText infoScEdt1;
    @ViewInject(R.id.info_sc_tv_3)
    private TextView infoScTv3;
    @ViewInject(R.id.info_sc_edt_2)
    private EditText infoScEdt2;
    @BindView(R.id.store_uphold_businesshours_edit)
    TextView storeUpholdBusinesshoursEdit;
    @ViewInject(R.id.info_sc_edt_4)
    private TextView infoScEdt4;
    @ViewInject(R.id.info_sc_edt_5)
    private TextView infoScEdt5;
    @BindView(R.id.org_tv)
    TextView orgTv;
    @BindView(R.id.info_sc_shopaddr_tv)
    TextView infoScShopaddrTv;
    @BindView(R.id.info_sc_managertype_tv)
    TextView infoScManagertypeTv;
    @BindView(R.id.scale_operation_ll)
    LinearLayout scaleOperationLl;
    @BindView(R.id.scale_operation_tv)
    TextView scaleOperationTv;
    @BindView(R.id.business_category_tv)
    TextView businessCategoryTv;
    @ViewInject(R.id.pre_btn_add)
    private MaterialRippleLayout preBtnAdd;
    @ViewInject(R.id.tv_loca)
    private TextView tvLoca;
    @BindView(R.id.store_uphold_introduce_edit)
    EditText storeUpholdIntroduceEdit;
    private String mTypeName = "";
    private String mTypeValue = "";
    private int mSelePostion = 0;
    private int mSeleShopPostion = 0;
    private CY_DtypeResult dType;
    /**
     * city, district and suo hold the organization names from the loaded record. The *Local fields
     * hold the names picked in the organization list in this session, and onItemClick builds
     * orgTv's text from them.
     */
    private String city;
    private String cityLocal;
    private String district;
    private String districtLocal;
    private String suo;
    private String suoLocal;
    /**
     * One list per organization level. requestOrg replaces one of them depending on the level of a
     * response's first item, and the tab listener shows the list that matches the tab text.
     */
    List<OrgEntity> firstLevelOrgs = new ArrayList<>();
    List<OrgEntity> secondLevelOrgs = new ArrayList<>();
    List<OrgEntity> thirdLevelOrgs = new ArrayList<>();
    /**
     * These are the dictionary values that get submitted. They are seeded from the loaded user
     * and replaced in the picker callbacks in onClick.
     */
    private String shoptye;
    private String managertype;
    private String managerange;
    /**
     * Organization codes for the three levels. They are seeded from the loaded record, overwritten
     * by onItemClick, and submitted in addData.
     */
    private String regaddrdl;
    private String regaddrzl;
    private String regaddrxl;
    /**
     * Set in getDtypeData's onFinished and never reset. Once both the JYGM and JYLB flags are
     * true, any later dictionary request that finishes, including a refresh started from onClick,
     * fetches and binds the user record again, which overwrites picks already made.
     */
    boolean isDPLXReqOver;
    boolean isJYGMReqOver;
    boolean isJYLBReqOver;
    @BindView(R.id.area_filter_layout)
    LinearLayout areaFilterLayout;
    @BindView(R.id.filter_tab_layout)
    TabLayout filterTabLayout;
    @BindView(R.id.area_filter_result)
    LinearLayout areaFilterResult;
    @BindView(R.id.area_filter_list)
    RecyclerView areaFilterList;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.filter_floating_layout)
    RelativeLayout filterFloatingLayout;
    private OrgAdapter orgAdapter;
    /**
     * Taken by index 0 to 2 in initView. onItemClick selects the next tab after a level-1 or
     * level-2 pick; TabLayout.getTabAt returns null if the layout has fewer tabs.
     */
    TabLayout.Tab tabThree, tabTwo, tabOne;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Panning keeps the focused field visible when the keyboard opens, without resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_store_uphold);

        // Two injectors are needed because the fields mix ButterKnife @BindView and xUtils
        // @ViewInject annotations. Both must run after setContentView, or the views are not there
        // to bind.
        ButterKnife.bind(this);
        x.view().inject(this);
        mContext = this;
        StringTool.setEditTextInhibitInputSpeChat(storeUpholdIntroduceEdit, 50);
        // initTitleBar must run before initDict because it sets enttype, and setProgressDialog
        // must run before it too, because refreshJYLB shows the dialog. initView creates the
        // dialog managers that the dictionary callbacks refresh.
        initTitleBar();
        setProgressDialog();
        initView();
        initDict();
        // Loads the top organization level. Its response normally fills firstLevelOrgs.
        requestOrg(SystemConfig.ORGCODE);
    }

    /**
     * Starts the three dictionary requests at once; they can complete in any order.
     */
    private void initDict() {
        refreshDPLX();
        refreshJYGM();
        refreshJYLB();
    }

    /**
     * Loads the shop type dictionary. The hookData call re-applies the current shoptye, which is
     * null until the user's record is bound or a pick is made.
     */
    private void refreshDPLX() {
        // The fixed code "SHOPTYPE" is also the literal that onFinished checks to set
        // isDPLXReqOver.
        getDtypeData("SHOPTYPE", new IDictBean() {
            @Override
            public void callBack(CY_DtypeResult bean) {
                mShoptye = bean;
                dictDialogManager_DPLX.initCY_DtypeResultAndRefresh(bean);
                dictDialogManager_DPLX.hookData(shoptye);
            }
        });
    }

    /**
     * Picks the manage-type dictionary code. EVN 0 or 2 gives FS_MANAGECATEGORY. For EVN 1 or 6,
     * enttype "1" gives FS_MANAGESCALE, "3" gives FS_MANAGECATEGORY, and any other value gives
     * FS_MANAGETYPE. For example, EVN 6 with enttype "2" requests FS_MANAGETYPE. Other EVN values
     * leave way as it was, which is null on the first call.
     */
    private void refreshJYGM() {
        if (SystemConfig.EVN == 0) {
            way = "FS_MANAGECATEGORY";
        } else if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6) {
            if (enttype.equals("1")) {
                way = "FS_MANAGESCALE";
            } else if (enttype.equals("2")) {
                way = "FS_MANAGETYPE";
            } else if (enttype.equals("3")) {
                way = "FS_MANAGECATEGORY";
            } else {
                way = "FS_MANAGETYPE";
            }
        } else if (SystemConfig.EVN == 2) {
            way = "FS_MANAGECATEGORY";
        }
        getDtypeData(way, new IDictBean() {
            @Override
            public void callBack(CY_DtypeResult bean) {
                // Keeps the loaded dictionary so onClick can open the picker, then re-applies the
                // current managertype to the refreshed manager.
                mManagetype = bean;
                dictDialogManager_JYGM.initCY_DtypeResultAndRefresh(bean);
                dictDialogManager_JYGM.hookData(managertype);
            }
        });
    }

    /**
     * Picks the manage-range dictionary code. EVN 0 or 2 gives FS_MANAGERANGE. For EVN 1 or 6,
     * enttype "1" gives FS_PROTYPE, "2" or "3" gives FS_MANAGERANGE, and anything else gives
     * FS_MANAGERANGE_NCP.
     */
    private void refreshJYLB() {
        // The dialog shown here is dismissed by whichever dictionary request finishes first,
        // because every getDtypeData call dismisses it in both onSuccess and onFinished.
        progressDialog.show();
        if (SystemConfig.EVN == 0) {
            project = "FS_MANAGERANGE";
        } else if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6) {
            if (enttype.equals("1")) {
                project = "FS_PROTYPE";
            } else if (enttype.equals("2")) {
                project = "FS_MANAGERANGE";
            } else if (enttype.equals("3")) {
                project = "FS_MANAGERANGE";
            } else {
                project = "FS_MANAGERANGE_NCP";
            }
        } else if (SystemConfig.EVN == 2) {
            project = "FS_MANAGERANGE";
        }
        getDtypeData(project, new IDictBean() {
            @Override
            public void callBack(CY_DtypeResult bean) {
                mManagerange = bean;
                dictsDialogManager_JYLB.initCY_DtypeResultAndRefresh(bean);
                dictsDialogManager_JYLB.hookData(managerange);
            }
        });
    }

    private void initView() {
        // Business name and registration number are only displayed, after bindUpholdView decodes
        // them.
        infoScEdt1.setEnabled(false);
        infoScEdt2.setEnabled(false);
        // Each manager is tied to the text view it fills. The dictionaries are still null at this
        // point, and the request callbacks refresh the managers later.
        dictsDialogManager_JYLB = new DictsDialogManager(info_sc_tv_type);
        dictsDialogManager_JYLB.initCY_DtypeResultAndRefresh(mManagerange);
        dictDialogManager_JYGM = new DictDialogManager(infoScManagertypeTv);
        dictDialogManager_JYGM.initCY_DtypeResultAndRefresh(mManagetype);
        dictDialogManager_DPLX = new DictDialogManager(infoScTv1);
        dictDialogManager_DPLX.initCY_DtypeResultAndRefresh(mShoptye);
        // The submit handler checks the displayed texts, not the stored codes, in a fixed order:
        // shop type, then manage type, then manage range. The first empty one shows a toast whose
        // wording depends on EVN and the "enttypes" preference, and nothing is posted.
        preBtnAdd.setOnClickListener(v -> {
            String lang = infoScEdt4.getText().toString();
            String late = infoScEdt5.getText().toString();
            String type = infoScTv1.getText().toString();
            String managetype = infoScManagertypeTv.getText().toString();
            String manageange = info_sc_tv_type.getText().toString();

            if (StringTool.isEmpty(type)) {
                Toast.makeText(StoreUpholdActivity.this.getApplicationContext(), "请选择店铺类型",
                        Toast.LENGTH_SHORT).show();
            } else if (StringTool.isEmpty(managetype) && scaleOperationLl.getVisibility() == View.VISIBLE) {
                if (SystemConfig.EVN == 0) {
                    Toast.makeText(StoreUpholdActivity.this.getApplicationContext(), "请选择经营类别",
                            Toast.LENGTH_SHORT).show();
                } else if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6) {
                    // This branch reads "enttypes" from preferences again instead of using the
                    // enttype field.
                    String enttype = SharedPrefrenceUtils.getString(StoreUpholdActivity.this.getApplicationContext(), "enttypes");
                    if (enttype.equals("1")) {
                        Toast.makeText(StoreUpholdActivity.this.getApplicationContext(), "请选择经营类别",
                                Toast.LENGTH_SHORT).show();
                    } else if (enttype.equals("2")) {
                        Toast.makeText(StoreUpholdActivity.this.getApplicationContext(), "请选择经营方式",
                                Toast.LENGTH_SHORT).show();
                    } else if (enttype.equals("3")) {
                        Toast.makeText(StoreUpholdActivity.this.getApplicationContext(), "请选择经营类别",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(StoreUpholdActivity.this.getApplicationContext(), "请选择经营方式",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (StringTool.isEmpty(manageange)) {
                if (SystemConfig.EVN == 0) {
                    Toast.makeText(StoreUpholdActivity.this.getApplicationContext(), "请选择经营项目",
                            Toast.LENGTH_SHORT).show();
                } else if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6) {
                    String enttype = SharedPrefrenceUtils.getString(StoreUpholdActivity.this.getApplicationContext(), "enttypes");
                    if (enttype.equals("1")) {
                        Toast.makeText(StoreUpholdActivity.this.getApplicationContext(), "请选择生产品种",
                                Toast.LENGTH_SHORT).show();
                    } else if (enttype.equals("2")) {
                        Toast.makeText(StoreUpholdActivity.this.getApplicationContext(), "请选择经营项目",
                                Toast.LENGTH_SHORT).show();
                    } else if (enttype.equals("3")) {
                        Toast.makeText(StoreUpholdActivity.this.getApplicationContext(), "请选择经营项目",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(StoreUpholdActivity.this.getApplicationContext(), "请选择经营范围",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else {
                //添加店铺运维
                addData(lang, late);
            }
        });
        tabOne = filterTabLayout.getTabAt(0);
        tabTwo = filterTabLayout.getTabAt(1);
        tabThree = filterTabLayout.getTabAt(2);
        // The tab text decides which level list the adapter shows: "市" shows the first level, "区县"
        // the second and "所" the third. A tab with any other text leaves the list unchanged.
        filterTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if ("市".equals(tab.getText())) {
                    orgAdapter.setData(firstLevelOrgs);
                } else if ("区县".equals(tab.getText())) {
                    orgAdapter.setData(secondLevelOrgs);
                } else if ("所".equals(tab.getText())) {
                    orgAdapter.setData(thirdLevelOrgs);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        LinearLayoutManager managerTwo = new LinearLayoutManager(this);
        managerTwo.setOrientation(RecyclerView.VERTICAL);
        areaFilterList.setLayoutManager(managerTwo);
        // The tab listener and requestOrg both use orgAdapter, so it must exist before any tab is
        // selected or any organization response arrives.
        orgAdapter = new OrgAdapter(this);
        orgAdapter.setListener(this);
        areaFilterList.setAdapter(orgAdapter);
    }

    /**
     * Posts userkey and the dictionary code. The result is delivered through iDictBean only when
     * the parsed response has the terminal flag set. A parse failure is only logged, so the
     * callback is not called and the matching dictionary field stays null.
     */
    private void getDtypeData(String dType, IDictBean iDictBean) {

        String url = SystemConfig.URL.CY_GET_DTYPE;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
        params.addBodyParameter("dtype", dType);
        LogUtil.e("dtype", dType);
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HTTPERROR", ex.toString());
                Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                CY_DtypeResult dTypeBean;
                try {
                    dTypeBean = JSONHelper.getObject(result, CY_DtypeResult.class);
                    if (dTypeBean.isTerminalExistFlag()) {
                        iDictBean.setBean(dTypeBean);
                        iDictBean.callBack(iDictBean.getBean());
                    }
                    progressDialog.dismiss();
                    // A "usertimeout" message opens the password login screen and exits the app
                    // through CustomApplication.manager.
                    if ("usertimeout".equals(dTypeBean.getErrMessage())) {
                        Intent intent = new Intent(mContext, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(mContext, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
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
                progressDialog.dismiss();
                // onFinished runs after success, error or cancel. The == checks compare
                // references, so the call only matches when getDtypeData receives the same String
                // object held in "SHOPTYPE", project or way, as refreshDPLX, refreshJYLB and
                // refreshJYGM do.
                if (dType == "SHOPTYPE") {
                    isDPLXReqOver = true;
                } else if (dType == project) {
                    isJYLBReqOver = true;
                } else if (dType == way) {
                    isJYGMReqOver = true;
                }
                // The shop-type request does not gate the record fetch. Its callback re-applies
                // shoptye whenever it arrives, so it may finish before or after binding.
                if (isJYGMReqOver && isJYLBReqOver) {
                    getInfoData();
                }
            }
        });

    }

    /**
     * Sends userid and userkey in the body and userkey again as the Authorization header.
     */
    private void getInfoData() {
        String url = SystemConfig.URL.YN_GET_USER_URL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("userid", SystemUtils.getSharedPreferences(mContext, "userid"));
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(mContext, "userkey"));
        params.addHeader("Authorization", SystemUtils.getSharedPreferences(this, "userkey"));
        LogUtil.e("url", url);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("json", result);
                try {
                    CY_UserInfoResult entity = new Gson().fromJson(result, CY_UserInfoResult.class);

                    // The timeout check runs before the flag check, so a timed-out session goes to
                    // login without binding anything.
                    if ("usertimeout".equals(entity.getErrMessage())) {
                        Intent intent = new Intent(mContext, CY_PwdLoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(mContext, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                        CustomApplication.manager.exit();
                    }

                    if (entity.isTerminalExistFlag()) {
                        // An exception from parsing or from a missing list object or user is
                        // caught and printed, which leaves the form empty.
                        bindUpholdView(entity.getListObject().getUser());
                    }
                } catch (Exception e) {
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

    private void bindUpholdView(CY_UserInfoResult.ListObjectBean.UserBean user) {
        if (!StringTool.isEmpty(user.getPicpath())) {
            x.image().bind(imgPath, user.getPicpath());
            // The existing picture is submitted again unless a new upload replaces buspicpath.
            imgYYZZ = StringTool.getFileName(user.getPicpath());
            buspicpath = user.getPicpath();
        }
        infoScShopaddrTv.setText(user.getAddr());
        // Business name and registration number come back encoded and are decoded with Encoder and
        // SystemConfig.String_key before display.
        infoScEdt1.setText(Encoder.decode(SystemConfig.String_key, user.getEntname()));
        infoScEdt2.setText(Encoder.decode(SystemConfig.String_key, user.getRegno()));
        mStoreAddressTv.setText(user.getShopaddr());
        infoScEdt4.setText(user.getLang());
        infoScEdt5.setText(user.getLat());
        storeUpholdBusinesshoursEdit.setText(user.getBusinesshours());
        storeUpholdIntroduceEdit.setText(user.getIntroduce());
        // The codes are hooked into the managers before the matching fields are set. If a
        // dictionary loads later, its callback re-applies the field that is assigned here.
        dictsDialogManager_JYLB.hookData(user.getManagerange());
        dictDialogManager_JYGM.hookData(user.getManagetype());
        dictDialogManager_DPLX.hookData(user.getShoptye());
        shoptye = user.getShoptye();
        managertype = user.getManagetype();
        managerange = user.getManagerange();
        regaddrdl = user.getRegaddrdl();
        regaddrzl = user.getRegaddrzl();
        regaddrxl = user.getRegaddrxl();
        // Only the record's names are stored here. The *Local fields stay unset until the user
        // picks in the organization list.
        city = user.getOrgnamedl();
        district = user.getOrgnamezl();
        suo = user.getOrgnamexl();
        orgAdapter.setOrgNameOne(city);
        orgAdapter.setOrgNameTwo(district);
        orgAdapter.setOrgNameThree(suo);
        // Joins the non-empty names with "-". For example, city "X", an empty district and suo "Y"
        // give "X-Y", and an empty city with district "Y" gives "-Y".
        StringBuilder sb = new StringBuilder();
        sb.append(TextUtils.isEmpty(city) ? "" : city);
        if (!TextUtils.isEmpty(district)) {
            sb.append("-");
            sb.append(district);
        }
        if (!TextUtils.isEmpty(suo)) {
            sb.append("-");
            sb.append(suo);
        }
        orgTv.setText(sb);

    }

    /**
     * Opens the score detail screen with a fixed regno extra.
     */
    private void toScoreLists() {
        Intent intent = new Intent(mContext, ScoreDetailActivity.class);
        intent.putExtra("regno", "餐证字【2013】第620822-103");
        startActivity(intent);
    }

    /**
     * Builds the payload from the stored codes plus the current view texts. userid must be a
     * numeric preference, or Integer.valueOf throws NumberFormatException before anything is
     * posted.
     */
    private void addData(String lang, String late) {
        String url = SystemConfig.URL.CY_INFO_MAINTAIN;
        String userId = SystemUtils.getSharedPreferences(mContext, "userid");
        CY_PostUintData bean = new CY_PostUintData();
        bean.setUserid(Integer.valueOf(userId));
        bean.setShoptye(shoptye);
        bean.setManagetype(managertype);
        bean.setManagerange(managerange);
        // The shop address is taken from the displayed text, which the map result may have
        // replaced.
        bean.setShopaddr(String.valueOf(mStoreAddressTv.getText()));
        bean.setLang(lang);
        bean.setLat(late);
        // buspicpath is the stored picture unless an upload in this session returned a new path.
        bean.setPicpath(buspicpath);
        bean.setBusinesshours(storeUpholdBusinesshoursEdit.getText().toString());
        bean.setIntroduce(storeUpholdIntroduceEdit.getText().toString());
        bean.setRegaddrdl(regaddrdl);
        bean.setRegaddrzl(regaddrzl);
        bean.setRegaddrxl(regaddrxl);
        // The bean goes as one JSON string in the "jsonObject" form field, next to userkey.
        String preJson = JsonUtils.serialize(bean);
        LogUtil.e("preJson", preJson);
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("jsonObject", preJson);
        params.addBodyParameter("userkey", SystemUtils.getSharedPreferences(this, "userkey"));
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
                BaseEntity baseEntity;
                try {
                    baseEntity = JSONHelper.getObject(result, BaseEntity.class);
                    // With the terminal flag set, the server message is shown, the coordinates and
                    // type values are saved to preferences, and the screen closes. Otherwise the
                    // message is shown and the form stays open for another try.
                    if (baseEntity.isTerminalExistFlag()) {
                        Toast.makeText(mContext, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
                        SystemUtils.setSharedPreferences(mContext, "entlang", lang);
                        SystemUtils.setSharedPreferences(mContext, "entlat", late);
                        SystemUtils.setSharedPreferences(mContext, "dTypeName", mTypeName);
                        SystemUtils.setSharedPreferences(mContext, "dTypeValue", mTypeValue);
                        SystemUtils.setSharedPreferences(mContext, "managetype", managertype);
                        finish();
                    } else {
                        Toast.makeText(mContext, baseEntity.getErrMessage(), Toast.LENGTH_LONG).show();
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

    private void choseItemsByPic() {
        showImage();
    }

    /**
     * Request code 200 is the one onActivityResult handles for picked pictures.
     */
    private void showImage() {
        Intent intent = new Intent(this, MultiImageSelector7Activity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // select mode (Single or Multi)
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each picked file is scaled through ImageUtil.getSmallBitmap with 480 by 800 and saved
        // under FILERESOURCES. The name is a yyyyMMddHHmmss timestamp followed by the index, so
        // the second picture becomes "<timestamp>1.jpg". The index keeps names apart when several
        // files are saved in the same second.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            List<String> small = new ArrayList<>();
            for (int i = 0; i < path.size(); i++) {
                String strImgPath = SystemConfig.AndroidConfig.FILERESOURCES;
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                fileName += i + ".jpg";
                int width = 480;
                int height = 800;
                Bitmap photo = ImageUtil.getSmallBitmap(path.get(i), width, height);
                ImageUtil.savaImage(this, photo, strImgPath + fileName);
                small.add(strImgPath + fileName);
            }
            // Every saved file is shown and uploaded in turn. With several files, whichever upload
            // finishes last decides buspicpath.
            if (small.size() > 0) {
                for (int i = 0; i < small.size(); i++) {
                    addPicView(small.get(i));
                }
            }
        }
        // Request code 100 is the map screen. The address is always shown, with null shown as "".
        // The coordinates replace the shown ones only when both are non-empty and nonzero, so "0"
        // and "30.5" leave both fields as they were. Non-numeric text makes Double.valueOf throw
        // here.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            shopaddr = data.getStringExtra("address");
            lang = data.getStringExtra("newlang");
            lat = data.getStringExtra("newlat");
            mStoreAddressTv.setText(shopaddr == null ? "" : shopaddr);
            if (!StringTool.isEmpty(lang) && !StringTool.isEmpty(lat) && (Double.valueOf(lang) != 0) && (Double.valueOf(lat) != 0)) {
                infoScEdt4.setText(lang);
                infoScEdt5.setText(lat);
            }

        }
    }

    /**
     * Shows the local file through its file URI straight away, then uploads it. The upload decides
     * what gets submitted.
     */
    private void addPicView(String path) {
        imgYYZZ = path;
        x.image().bind(imgPath, new File(path).toURI().toString());
        uploadPic(imgYYZZ);
    }

    /**
     * Sends the file as the multipart field "file_upload". A non-empty msg becomes buspicpath, a
     * null parse result clears it, and an empty msg keeps the previous path.
     */
    private void uploadPic(String path) {
        String url = SystemConfig.URL.webuploader;
        LogUtil.e("url", url);
        progressDialog.setMessage("正在上传图片，请稍候");
        progressDialog.show();
        RequestParams params = new RequestParams(url);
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
                LogUtil.e("json", result);
                progressDialog.cancel();
                ImageUploadEntity imageUploadEntity;
                try {
                    imageUploadEntity = JSONHelper.getObject(result, ImageUploadEntity.class);
                    if (imageUploadEntity != null) {
                        if (imageUploadEntity.getMsg().length() > 0) {
                            buspicpath = imageUploadEntity.getMsg();
                        }
                    } else {
                        buspicpath = "";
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

    /**
     * Sets the field labels per environment. For EVN 1 or 6 it also stores enttype, which the
     * dictionary code choice depends on. Other EVN values keep the layout's default labels.
     */
    private void initTitleBar() {
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.str_admin_store));
        if (SystemConfig.EVN == 0) {
            businessCategoryTv.setText("经营项目");
            scaleOperationTv.setText("经营类别");
        } else if (SystemConfig.EVN == 1 || SystemConfig.EVN == 6) {
            enttype = SharedPrefrenceUtils.getString(getApplicationContext(), "enttypes");
            if (enttype.equals("1")) {
                businessCategoryTv.setText("生产品种");
                scaleOperationTv.setText("经营类别");
                // For enttype "1" the manage type row is hidden from view, and the submit check
                // skips it.
                scaleOperationLl.setVisibility(View.GONE);
            } else if (enttype.equals("2")) {
                businessCategoryTv.setText("经营项目");
                scaleOperationTv.setText("经营方式");

            } else if (enttype.equals("3")) {
                businessCategoryTv.setText("经营项目");
                scaleOperationTv.setText("经营类别");
            } else {
                businessCategoryTv.setText("经营范围");
                scaleOperationTv.setText("经营方式");
            }
        }
    }

    /**
     * The dialog is not cancellable, so it blocks the form until a request dismisses or cancels
     * it.
     */
    private void setProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("系统提示");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加载，请稍候");
        progressDialog.setCancelable(false);
    }

    /**
     * One handler for every clickable view listed in the annotation; the view id picks the action.
     */
    @OnClick({R.id.org_tv, R.id.info_sc_tv_1, R.id.info_sc_managertype_tv, R.id.info_sc_tv_type, R.id.store_uphold_businesshours_edit, R.id.tv_loca, R.id.info_sc_tv_3, R.id.sure_tv, R.id.ll_path, R.id.filter_floating_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_path:
                // Picking a picture needs both camera and storage-write permission before the
                // selector opens.
                checkpressmision(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        choseItemsByPic();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        UIHelper.showToast("未获取到相机权限，请打开权限");
                    }
                });
                break;
            case R.id.info_sc_tv_1:
                // Without a loaded dictionary, a dialog asks whether to reload it. Otherwise the
                // picker opens, and its result replaces the shoptye that gets submitted.
                if (this.mShoptye == null) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("网络异常,是否刷新")
                            .setView(null)
                            .setPositiveButton("确定", (dialog, which) -> {
                                refreshDPLX();
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else {
                    dictDialogManager_DPLX.show(new DictsDialogManager.ICallback() {
                        @Override
                        public void showResult(String result) {
                            shoptye = result;
                        }
                    });
                }
                break;
            case R.id.info_sc_tv_3:
                toScoreLists();
                break;
            // Shows the floating organization filter. A tap on its background or on the confirm
            // view hides it again.
            case R.id.org_tv:
                filterFloatingLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.filter_floating_layout:
            case R.id.sure_tv:
                filterFloatingLayout.setVisibility(View.GONE);
                break;
            case R.id.info_sc_managertype_tv:
                if (this.mManagetype == null) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("网络异常,是否刷新")
                            .setView(null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    refreshJYGM();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else {
                    dictDialogManager_JYGM.show(new DictsDialogManager.ICallback() {
                        @Override
                        public void showResult(String result) {
                            managertype = result;
                        }
                    });
                }
                break;
            case R.id.info_sc_tv_type:
                if (this.mManagerange == null) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("网络异常,是否刷新")
                            .setView(null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    refreshJYLB();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else {
                    dictsDialogManager_JYLB.show(new DictsDialogManager.ICallback() {
                        @Override
                        public void showResult(String result) {
                            Log.e("test", "showResult: " + result);
                            managerange = result;
                        }
                    });
                }
                break;
            case R.id.store_uphold_businesshours_edit:
                // Passes the hours view and its current text to TimeTools.getTimeSlot.
                TimeTools.getTimeSlot(mContext, storeUpholdBusinesshoursEdit, storeUpholdBusinesshoursEdit.getText().toString(), "取消");
                break;
            case R.id.tv_loca:


                // Opens the map with the current coordinates, the address and type "2" under
                // request code 100. onActivityResult reads the address, newlang and newlat extras
                // back.
                checkpressmision(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(mContext, MyMapActivity.class);
                        intent.putExtra("lang", infoScEdt4.getText().toString());
                        intent.putExtra("lat", infoScEdt5.getText().toString());
                        intent.putExtra("shopaddr", mStoreAddressTv.getText().toString());
                        intent.putExtra("type", "2");
                        startActivityForResult(intent, 100);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        UIHelper.showToast("未获取到定位权限，请打开权限");
                    }
                });

                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(OrgEntity area) {
        if (area != null) {
            if (area.getLevel() == 1) {
                cityLocal = area.getOrgname();
                districtLocal = "";
                suoLocal = "";
                regaddrdl = area.getOrgcode();
                regaddrzl = regaddrxl = "";
                orgAdapter.setOrgNameOne(area.getOrgname());
            } else if (area.getLevel() == 2 || area.getLevel() == 3) {
                String temp = orgTv.getText().toString();
                orgTv.setText(temp + "-" + area.getOrgname());
                if (area.getLevel() == 2) {
                    districtLocal = area.getOrgname();
                    suoLocal = "";
                    orgAdapter.setOrgNameTwo(area.getOrgname());
                    regaddrzl = area.getOrgcode();
                    regaddrxl = "";
                }
                if (area.getLevel() == 3) {
                    suoLocal = area.getOrgname();
                    orgAdapter.setOrgNameThree(area.getOrgname());
                    regaddrxl = area.getOrgcode();
                }
            }
            // Rebuilds the shown path only from this session's picks, skipping the empty ones.
            String temp = "";
            if (!TextUtils.isEmpty(cityLocal)) {
                temp = cityLocal;
            }
            if (!TextUtils.isEmpty(districtLocal)) {
                temp = temp + "-" + districtLocal;
            }
            if (!TextUtils.isEmpty(suoLocal)) {
                temp = temp + "-" + suoLocal;
            }
            orgTv.setText(temp);
            orgAdapter.notifyDataSetChanged();
            // Selecting the next tab shows that level's previous list until requestOrg replaces it
            // with the children of the picked item. A level-3 pick ends the chain.
            if (area.getLevel() == 1) {
                tabTwo.select();
                requestOrg(area.getOrgcode());
            } else if (area.getLevel() == 2) {
                tabThree.select();
                requestOrg(area.getOrgcode());
            }

        }
    }

    /**
     * Fetches the child organizations of orgCode with a GET request. The level of the first item
     * decides which level list is replaced, and any level other than 1 or 2 is stored as the
     * third. An empty or null list shows a toast and clears the adapter, while a parse error is
     * only printed.
     */
    private void requestOrg(String orgCode) {
        String url = SystemConfig.URL.GET_ORG_LIST_URL;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("orgcode", orgCode);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "暂无数据，请稍候再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    List<OrgEntity> list = new Gson().fromJson(result, new TypeToken<List<OrgEntity>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        OrgEntity item = list.get(0);
                        if (item.getLevel() == 1) {
                            firstLevelOrgs = list;
                        } else if (item.getLevel() == 2) {
                            secondLevelOrgs = list;
                        } else {
                            thirdLevelOrgs = list;
                        }
                        orgAdapter.setData(list);
                    } else {
                        Toast.makeText(StoreUpholdActivity.this, "获取机构列表失败", Toast.LENGTH_SHORT).show();
                        orgAdapter.clear();
                    }
                } catch (Exception e) {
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
}

/*
 * Shows a two-level self-check menu: a vertical list of groups, each holding a four-column grid of
 * entries, filled by one server request on creation. onCreate binds the views, builds the outer
 * adapter over fatherList, then sends the request. On success the returned groups are added to
 * fatherList and the adapter is refreshed; if none come back, the list is swapped for a failure
 * layout. Each group row gets its own grid adapter when bound, and tapping an entry opens
 * CompanySelfPostListActivity with that entry's content and svrcode.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.MenuBean;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanySelfExaminationActivity extends CustomActivity {

    @BindView(R.id.company_self_examination_recycler)
    RecyclerView companySelfExaminationRecycler;
    @BindView(com.gallerix.y_15_self_check.R.id.titlebar)
    LinearLayout titlebar;
    //目录绑定
    private List<MenuBean.DataBean> fatherList = new ArrayList<>();
    /**
     * Built in initAdapter over fatherList, so new groups appear by adding to that list and
     * calling notifyDataSetChanged.
     */
    private CommonAdapter<MenuBean.DataBean> mMenuAdapter;
    private MenuBean bean;
    private Context mContext;
    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(com.gallerix.y_15_self_check.R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.food_common_title_bar_right_tv)
    TextView foodCommonTitleBarRightTv;
    @BindView(R.id.food_common_title_bar_right_image)
    ImageView foodCommonTitleBarRightImage;
    @BindView(R.id.common_title_bar_layout_right)
    LinearLayout commonTitleBarLayoutRight;
    /**
     * Shown in place of the recycler when the response carries no groups.
     */
    @BindView(R.id.common_layout_failure)
    FrameLayout common_layout_failure;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_self_examination);
        // Must follow setContentView so every @BindView id resolves against the inflated layout.
        ButterKnife.bind(this);
        mContext = this;
        ccwbCommonTitleBarTvTitle.setText("企业自查");
        initMenuList();
        // Runs before requestData so mMenuAdapter exists when the success callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        LoadingUtils.newInstance(mContext, false);
        requestData();
    }

    /**
     * Sends one parameter, the stored userkey, to the company self-check menu URL and expects a
     * MenuBean back. The main looper is handed to the task, and both callbacks touch views or the
     * dialog.
     */
    private void requestData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userkey",
                SystemUtils.getSharedPreferences(mContext, "userkey"));
        OKHttp3Task.newInstance(params, getMainLooper())
                .test()
                .responseBean(SystemConfig.URL.CY_COMPANY_SELF_MENU, new IBeanCallBack<MenuBean>() {
                    @Override
                    public void success(String result, MenuBean bean) {
                        List<MenuBean.DataBean> data = bean.getData();
                        // Null and empty data both take the failure branch, which hides the
                        // recycler and shows common_layout_failure. Otherwise groups are appended,
                        // not replaced, so a second successful request would list them twice.
                        if (data != null && data.size() > 0) {
                            fatherList.addAll(bean.getData());
                            mMenuAdapter.notifyDataSetChanged();
                        } else {
                            companySelfExaminationRecycler.setVisibility(View.GONE);
                            common_layout_failure.setVisibility(View.VISIBLE);
                        }
                        // The dialog is hidden on both branches. fail() does only this, so a
                        // failed request leaves the empty list on screen without the failure
                        // layout.
                        LoadingUtils.hideDialog();
                    }

                    @Override
                    public void fail(String result) {
                        LoadingUtils.hideDialog();

                    }
                });
    }

    private void initAdapter() {
        // One row per group, using item_home_menu. The group title is drawn in fake bold above its
        // grid of entries.
        mMenuAdapter = new CommonAdapter<MenuBean.DataBean>(mContext, R.layout.item_home_menu, fatherList) {

            @Override
            protected void convert(final ViewHolder holder, final MenuBean.DataBean father, int position) {

                holder.setText(R.id.item_father_tv, father.getTitle());

                TextView tvFather = holder.getView(R.id.item_father_tv);
                tvFather.getPaint().setFakeBoldText(true);

                RecyclerView recyclerView = holder.getView(R.id.item_children_list_recycler);
                // Each bind installs a new four-span GridLayoutManager and a new child adapter, so
                // a recycled row always shows the group now bound to it. For example, a group with
                // 9 entries fills two full rows and puts one entry on a third.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

                // A group without items gets an empty list stored back on its bean. The child
                // adapter then receives a non-null list and shows an empty grid.
                if (father.getItems() == null) {
                    father.setItems(new ArrayList<MenuBean.DataBean.ItemsBean>());
                }

                CommonAdapter<MenuBean.DataBean.ItemsBean> mChildrenAdapter = new CommonAdapter<MenuBean.DataBean.ItemsBean>(mContext, R.layout.item_home_grid, father.getItems()) {

                    @Override
                    protected void convert(ViewHolder holder, final MenuBean.DataBean.ItemsBean rowItem, int position) {

                        holder.setText(R.id.item_home_grid_tv, rowItem.getContent());

                        // 左边图标
                        ImageView imageView = holder.getView(R.id.item_home_grid_img);
                        // The icon is chosen from the entry's content text by getDrawableByString
                        // and decoded to a bitmap again on every bind.
                        imageView.setImageBitmap(BitmapFactory
                                .decodeResource(getResources(), getDrawableByString(rowItem.getContent())));

                        //item点击事件
                        holder.setOnClickListener(R.id.item_home_grid_ll, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // rowItem is captured per bound entry, so each click opens the
                                // list for the entry that was tapped.
                                clickItem(rowItem.getContent(),rowItem.getSvrcode());

                            }
                        });

                    }
                };

                recyclerView.setAdapter(mChildrenAdapter);
            }
        };
        companySelfExaminationRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        // Rows are divided with the shap_line_white drawable in place of the decoration's default
        // divider.
        decoration.setDrawable(ContextCompat.getDrawable(mContext, com.gallerix.y_15_self_check.R.drawable.shap_line_white));

        companySelfExaminationRecycler.addItemDecoration(decoration);

        companySelfExaminationRecycler.setAdapter(mMenuAdapter);
    }

    //emun点击事件跳转
    private void clickItem(String menuStr, String svrCode) {
        // The next screen receives two extras: "content", the entry's display text, and "svrcode",
        // the entry's service code.
        Intent intent = new Intent(mContext, CompanySelfPostListActivity.class);
        intent.putExtra("content", menuStr);
        intent.putExtra("svrcode",svrCode);
        startActivity(intent);
    }
    //根据菜单名对图片进行切换
    private int getDrawableByString(String content) {
        // Checks run top to bottom and the first match wins. Only the first check compares with
        // equals; the rest match substrings. A title matching none keeps zicha_13, the same icon
        // as the staff-training entry. For example, "食品留样记录" fails the exact check and falls
        // through to zicha_13. content must be non-null, because equals and contains are called on
        // it.
        int mResourceId = R.drawable.zicha_13;

        if (content.equals("食品留样")) {
            mResourceId = R.drawable.zicha_01;
        } else if (content.contains("设备消毒记录")) {
            mResourceId = R.drawable.zicha_02;
        } else if (content.contains("加工食材")) {
            mResourceId = R.drawable.zicha_03;
        } else if (content.contains("晨检记录")) {
            mResourceId = R.drawable.zicha_04;
        } else if (content.contains("食材加工区")) {
            mResourceId = R.drawable.zicha_05;
        } else if (content.contains("穿戴整洁")) {
            mResourceId = R.drawable.zicha_06;
        } else if (content.contains("经营场所卫生")) {
            mResourceId = R.drawable.zicha_07;
        } else if (content.contains("采购台账")) {
            mResourceId = R.drawable.zicha_08;
        } else if (content.contains("索证索票")) {
            mResourceId = R.drawable.zicha_09;
        } else if (content.contains("库房拍照记录")) {
            mResourceId = R.drawable.zicha_10;
        } else if (content.contains("冷冻（藏）冰箱（柜）分类储存")) {
            mResourceId = R.drawable.zicha_11;
        } else if (content.contains("从业人员健康档案")) {
            mResourceId = R.drawable.zicha_12;
        } else if (content.contains("员工培训档案")) {
            mResourceId = R.drawable.zicha_13;
        } else if (content.contains("悬挂许可证")) {
            mResourceId = R.drawable.zicha_14;
        } else if (content.contains("上传管理制度并签字")) {
            mResourceId = R.drawable.zicha_15;
        } else if (content.contains("上传商家承诺书")) {
            mResourceId = R.drawable.zicha_16;
        }

        return mResourceId;
    }

    //目录数据
    private void initMenuList() {


    }

    /**
     * Bound to the title bar's left layout, and closing the screen is its only action.
     */
    @OnClick(R.id.ccwb_common_title_bar_layout_left)
    public void onClick() {
        finish();
    }
}

/*
 * Shows a paged list of entries, each with a name and a memo, loaded by POST from
 * SystemConfig.URL.SC_CPSC_LIST ten rows at a time. onCreate binds the views with ButterKnife and
 * then calls init, which attaches an adapter over the shared list field and starts the first load.
 * addListData is the single loader: pull-to-refresh resets page to 0 before calling it, and a
 * downward scroll that reaches the bottom calls it again for the next page. Its callback clears
 * the list on page 1, appends any rows that came back, and steps page back when none arrive, so
 * the same page is requested next time.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.bean.FamousChefBean;
import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.JSONHelper;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.recyclerview_adapter.CommonAdapter;
import cn.mellavan.recyclerview_adapter.base.ViewHolder;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

public class FamousChefActivity extends CustomActivity {

	/**
	 * Kept so the anonymous HTTP callback can pass the activity to Toast, because inside the
	 * callback this refers to the callback.
	 */
	private FamousChefActivity mContext;

	@BindView(R.id.ccwb_common_title_bar_layout_left)
	LinearLayout ccwbCommonTitleBarLayoutLeft;
	@BindView(R.id.ccwb_common_title_bar_tv_title)
	TextView ccwbCommonTitleBarTvTitle;
	@BindView(R.id.common_title_bar_layout_right)
	LinearLayout commonTitleBarLayoutRight;
	@BindView(com.gallerix.y_15_self_check.R.id.titlebar)
	LinearLayout titlebar;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.food_sc_scs_record_btn_add)
	MaterialRippleLayout foodScScsRecordBtnAdd;
	@BindView(R.id.food_common_title_bar_right_tv)
	TextView foodCommonTitleBarRightTv;
	@BindView(R.id.food_common_title_bar_right_image)
	ImageView foodCommonTitleBarRightImage;
	@BindView(com.gallerix.y_15_self_check.R.id.toolbar_right_btn)
	TextView toolbarRightBtn;
	@BindView(R.id.nodata_frame)
	FrameLayout nodataFrame;
	@BindView(com.gallerix.y_15_self_check.R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Holds the last page number requested. addListData increments it before sending, so requests
	 * are 1-based: after a refresh sets 0, the request goes out with page 1.
	 */
	private int page = 0;
	/**
	 * The adapter and the HTTP callback share this list. It is changed in place and followed by
	 * notifyDataSetChanged, so assigning a new list here would leave the adapter showing the old
	 * one.
	 */
	private List<FamousChefBean.RowsBean> list = new ArrayList<>();
	private CommonAdapter<FamousChefBean.RowsBean> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_famous_chef);
		mContext = this;
		// Must follow setContentView, because binding looks views up in the inflated layout; init
		// relies on the bound fields being set.
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		ccwbCommonTitleBarTvTitle.setText("名品明厨");
		// convert fills each row from the item at its position, setting the name and the memo
		// text.
		adapter = new CommonAdapter<FamousChefBean.RowsBean>(this, R.layout.item_famous_chef, list) {
			@Override
			protected void convert(ViewHolder holder, FamousChefBean.RowsBean row, int position) {
				holder.setText(R.id.item_famous_chef_name, row.getName());
				holder.setText(R.id.item_famous_chef_memo, row.getMemo());
			}
		};
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Resetting to 0 makes the increment in addListData request page 1, and the
				// response to page 1 clears the list before the new rows are added.
				page = 0;
				addListData();
			}
		});
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView view, int dx, int dy) {
				// 滑到底部加载下一页
				if (dy > 0 && !view.canScrollVertically(1)) {
					addListData();
				}
			}
		});
		// The initial load requests page 1, with page starting at 0.
		addListData();
	}

	private void addListData() {
		 page++;
		 String url = SystemConfig.URL.SC_CPSC_LIST;
		 RequestParams params = new RequestParams(url);
		 // Paging parameters sent in the body: rows is the page size, and page is the 1-based
		 // number built from the counter.
		 params.addBodyParameter("rows", "10");
		 params.addBodyParameter("page", page + "");
		 LogUtil.e("url", url);
		 x.http().post(params, new
		 Callback.CacheCallback<String>() {
			 @Override
			 public boolean onCache(String result) {
			 // Returning false declines any cached response, so the list is filled from the
			 // network result in onSuccess.
			 return false;
			 }
			 @Override
			 public void onSuccess(String result) {
				 // The refresh spinner is stopped on every success, whether or not rows came back.
				 swipeRefreshLayout.setRefreshing(false);
				 FamousChefBean bean = JSONHelper.getObject(result, FamousChefBean.class);
				 // The clear happens before the empty check, so an empty page 1 still empties the
				 // list and shows the no-data frame.
				 if (page == 1) {
					 list.clear();
				 }
				 if (bean == null || bean.getRows() == null || bean.getRows().isEmpty()) {
					 // 没有更多：下次仍请求这一页
					 page--;
				 } else {
					 list.addAll(bean.getRows());
				 }
				 adapter.notifyDataSetChanged();
				 // The no-data frame is shown only while the list is empty.
				 nodataFrame.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
			 }
			 @Override
			 public void onError(Throwable ex, boolean
					 isOnCallback) {
				 // Undoes the increment so the failed page is requested again. For example, if
				 // page 3 fails, page goes back to 2 and the next call asks for 3.
				 page--;
				 LogUtil.e("HTTPERROR", ex.getMessage());
				 Toast.makeText(mContext, "暂无数据，请稍候再试", Toast
						 .LENGTH_SHORT).show();
			 }
			 @Override
			 public void onCancelled(Callback
					 .CancelledException cex) {
			 }
			 @Override
			 public void onFinished() {
			 }
		 });
	}

	/**
	 * Both the title-bar back area and the no-data frame route here. Only the back area is handled
	 * and it finishes the activity; a tap on the no-data frame falls through to default.
	 */
	@OnClick({R.id.ccwb_common_title_bar_layout_left, R.id
			.nodata_frame})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ccwb_common_title_bar_layout_left:
				finish();
				break;
			default:
				break;
		}
	}
}

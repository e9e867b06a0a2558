/*
 * Connects FamousChefActivity's annotated view fields and its onClick method to the views found
 * under a source view. The constructor looks up each view by id, checks its type, and stores it in
 * the target's field. For the two clickable views it also attaches a listener that forwards to
 * target.onClick, and keeps those views so their listeners can be removed later. unbind clears
 * every field and listener and then drops the target, so it can succeed only once.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

public class FamousChefActivity_ViewBinding<T extends FamousChefActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the fields. It is set to null at the end of unbind, which marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View ccwbCommonTitleBarLayoutLeftView;

  private View nodataFrameView;

  @UiThread
  public FamousChefActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is not in the layout. The description string names the
    // field and the method, for use in that error.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    // Checks that the found view is a LinearLayout and reports the field name if it is not.
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    ccwbCommonTitleBarLayoutLeftView = view;
    // The debouncing listener suppresses repeated clicks in quick succession before forwarding to
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Combines lookup and type check for fields that have no click handler attached.
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    // This id and the titlebar and swipeRefreshLayout ids come from a different R class than the
    // rest, matching the annotations in the activity.
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.nodata_frame, "field 'nodataFrame' and method 'onClick'");
    target.nodataFrame = Utils.castView(view, R.id.nodata_frame, "field 'nodataFrame'", FrameLayout.class);
    nodataFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.foodScScsRecordBtnAdd = Utils.findRequiredViewAsType(source, R.id.food_sc_scs_record_btn_add, "field 'foodScScsRecordBtnAdd'", MaterialRippleLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.recyclerView = null;
    target.nodataFrame = null;
    target.foodScScsRecordBtnAdd = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    ccwbCommonTitleBarLayoutLeftView.setOnClickListener(null);
    ccwbCommonTitleBarLayoutLeftView = null;
    nodataFrameView.setOnClickListener(null);
    nodataFrameView = null;

    this.target = null;
  }
}

/*
 * Binds a CompanySelfExaminationActivity's view fields to the views in its layout and sends taps
 * on the left title-bar layout to the activity's no-argument onClick. The constructor looks up
 * each required view by id inside the source view and casts it to the field's type. unbind then
 * nulls those same fields and removes the one click listener. Bindings are single-use: after
 * unbind the target is gone, and a second call throws.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class CompanySelfExaminationActivity_ViewBinding<T extends CompanySelfExaminationActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable left title-bar view so unbind can remove its listener later; the name is
   * used as it stands.
   */
  private View view2131755897;

  @UiThread
  public CompanySelfExaminationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent from source or the view
    // has another type, and its message names the field given in the description string.
    target.common_layout_failure = Utils.findRequiredViewAsType(source, R.id.common_layout_failure, "field 'common_layout_failure'", FrameLayout.class);
    View view;
    // The left layout is both a field and a click target, so it is fetched once with
    // findRequiredView and cast separately; the description mentions both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    view2131755897 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on the back area calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    // These ids come from another module's R class, so the inflated layout must contain views with
    // those ids as well.
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.companySelfExaminationRecycler = Utils.findRequiredViewAsType(source, R.id.company_self_examination_recycler, "field 'companySelfExaminationRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.common_layout_failure = null;
    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.companySelfExaminationRecycler = null;

    // Clearing the listener drops the anonymous class's captured reference to target, so the view
    // no longer keeps the activity alive.
    view2131755897.setOnClickListener(null);
    view2131755897 = null;

    this.target = null;
  }
}

/*
 * Connects TestPeoplectivity's annotated fields and its onClick method to views found under a
 * source view, and undoes that on unbind. The constructor looks up each required view by id, casts
 * it and stores it straight into the target's fields. The two clickable views are also kept here
 * so that unbind can detach their listeners. unbind may be called only once per binding.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class TestPeoplectivity_ViewBinding<T extends TestPeoplectivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view; toolbarRightBtnView serves the
   * same purpose.
   */
  private View ccwbCommonTitleBarLayoutLeftView;

  private View toolbarRightBtnView;

  @UiThread
  public TestPeoplectivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names both the
    // field and the method for that error.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    ccwbCommonTitleBarLayoutLeftView = view;
    // DebouncingOnClickListener drops a click that follows too soon after another, then forwards
    // the view to the target's switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
    target.toolbarRightBtn = Utils.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    toolbarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.testPeopleRv = Utils.findRequiredViewAsType(source, R.id.test_people_rv, "field 'testPeopleRv'", RecyclerView.class);
    target.commonLayoutFailure = Utils.findRequiredViewAsType(source, R.id.common_layout_failure, "field 'commonLayoutFailure'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.testPeopleRv = null;
    target.commonLayoutFailure = null;

    ccwbCommonTitleBarLayoutLeftView.setOnClickListener(null);
    ccwbCommonTitleBarLayoutLeftView = null;
    toolbarRightBtnView.setOnClickListener(null);
    toolbarRightBtnView = null;

    // Clearing target last is what marks the binding as spent for the check above.
    this.target = null;
  }
}

/*
 * Looks up the exam screen's views inside source, stores them in the target activity's fields, and
 * gives both the title-bar back layout and the submit text a debounced listener that calls
 * target.onClick. The constructor must run before the activity touches those fields. unbind nulls
 * each field it set and detaches both listeners, and it clears target last so that a second call
 * throws.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.common.util.MyViewPager;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * Binds the exam screen's views and routes the back and submit clicks to target.onClick.
 */
public class ActionTestActivity_ViewBinding<T extends ActionTestActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back layout so that unbind can detach its listener.
   */
  private View view2131755897;

  /**
   * Holds the submit text so that unbind can detach its listener. It has no field on the activity.
   */
  private View viewSubmitTv;

  @UiThread
  public ActionTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so a layout without this view
    // fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    view2131755897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.examHistoryVp = Utils.findRequiredViewAsType(source, R.id.exam_history_vp, "field 'examHistoryVp'", MyViewPager.class);
    target.testTypeTv = Utils.findRequiredViewAsType(source, R.id.test_type_tv, "field 'testTypeTv'", TextView.class);
    target.testTimeTv = Utils.findRequiredViewAsType(source, R.id.test_time_tv, "field 'testTimeTv'", TextView.class);
    target.submitTest = Utils.findRequiredViewAsType(source, R.id.submit_test, "field 'submitTest'", MaterialRippleLayout.class);
    // submit_tv is looked up only for its click. Its handler shares target.onClick with the back
    // layout, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    viewSubmitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, because it is cleared only at the end of this
    // method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.examHistoryVp = null;
    target.testTypeTv = null;
    target.testTimeTv = null;
    target.submitTest = null;

    view2131755897.setOnClickListener(null);
    view2131755897 = null;
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;

    this.target = null;
  }
}

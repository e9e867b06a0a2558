/*
 * Binds OnlineTestActivity's tab layout, title text and right toolbar button from the source view.
 * Clicks on the right button and on the left title-bar layout go to the activity's single onClick.
 * unbind reverses this in one pass: it nulls the fields, removes both listeners and clears target,
 * and a repeated call throws IllegalStateException.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class OnlineTestActivity_ViewBinding<T extends OnlineTestActivity> implements Unbinder {
  protected T target;

  private View view2131755899;

  private View view2131755897;

  @UiThread
  public OnlineTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.onlineTestTab = Utils.findRequiredViewAsType(source, R.id.online_test_tab, "field 'onlineTestTab'", TabLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    // The right button is both a field and a click source, so it is found once, cast for the
    // field, and kept in view2131755899 for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
    target.toolbarRightBtn = Utils.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    view2131755899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left layout has no field on the activity, only a click handler, so it is found without a
    // cast and kept solely in view2131755897 for unbind.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "method 'onClick'");
    view2131755897 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.onlineTestTab = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;

    // Both listeners are removed because each anonymous listener captures target.
    view2131755899.setOnClickListener(null);
    view2131755899 = null;
    view2131755897.setOnClickListener(null);
    view2131755897 = null;

    this.target = null;
  }
}

/*
 * Wires the views of IndependentTestActivity. The constructor finds each view by id in the source
 * view, type-checks it and stores it in the target's field. For the four clickable views, it also
 * installs a debouncing listener that forwards taps to the target's onClick and keeps that view
 * for later detaching. unbind reverses this by nulling the target's fields, removing those
 * listeners and dropping the target. A second unbind throws IllegalStateException.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class IndependentTestActivity_ViewBinding<T extends IndependentTestActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the views that received listeners, so unbind can detach them after the target's
   * fields are nulled.
   */
  private View testIvView;
  private View testPersonnelTvView;
  private View titleBarLeftView;
  private View actionTestView;

  @UiThread
  public IndependentTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names if the layout lacks the id.
    // castView then checks the view is the declared type.
    view = Utils.findRequiredView(source, R.id.test_iv, "field 'testIv' and method 'onClick'");
    target.testIv = Utils.castView(view, R.id.test_iv, "field 'testIv'", ImageView.class);
    testIvView = view;
    // The debouncing listener swallows rapid repeat taps before calling the shared onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.testTitleTv = Utils.findRequiredViewAsType(source, R.id.test_title_tv, "field 'testTitleTv'", TextView.class);
    target.testEnterpriseTv = Utils.findRequiredViewAsType(source, R.id.test_enterprise_tv, "field 'testEnterpriseTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_personnel_tv, "field 'testPersonnelTv' and method 'onClick'");
    target.testPersonnelTv = Utils.castView(view, R.id.test_personnel_tv, "field 'testPersonnelTv'", TextView.class);
    testPersonnelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.testNameEt = Utils.findRequiredViewAsType(source, R.id.test_name_et, "field 'testNameEt'", EditText.class);
    target.testIdNumberEt = Utils.findRequiredViewAsType(source, R.id.test_id_number_et, "field 'testIdNumberEt'", EditText.class);
    target.spinnerTestUserType = Utils.findRequiredViewAsType(source, R.id.spinner_test_user_type, "field 'spinnerTestUserType'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_test, "field 'actionTest' and method 'onClick'");
    target.actionTest = Utils.castView(view, R.id.action_test, "field 'actionTest'", TextView.class);
    actionTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scs_ckdt_tv = Utils.findRequiredViewAsType(source, R.id.scs_ckdt_tv, "field 'scs_ckdt_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.testIv = null;
    target.testTitleTv = null;
    target.testEnterpriseTv = null;
    target.testPersonnelTv = null;
    target.testNameEt = null;
    target.testIdNumberEt = null;
    target.spinnerTestUserType = null;
    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.actionTest = null;
    target.scs_ckdt_tv = null;

    // Detaching each listener drops its reference to the target, so the views no longer hold the
    // activity.
    testIvView.setOnClickListener(null);
    testIvView = null;
    testPersonnelTvView.setOnClickListener(null);
    testPersonnelTvView = null;
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    actionTestView.setOnClickListener(null);
    actionTestView = null;

    this.target = null;
  }
}

/*
 * Connects the views of an inflow-record screen to fields of LT_ColdchainInflowRecordActivity
 * using ButterKnife helpers, and sends clicks on twelve of those views to the activity's single
 * onClick method. The constructor finds each view under the given root and checks its type, then
 * stores it in the activity field. Clickable views are also kept in a private field with a
 * debouncing listener attached. unbind reverses this: it nulls the activity fields, detaches every
 * listener through the kept views and drops the target, so it succeeds once per binding.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * T accepts the activity or any subclass of it, so the same binding serves both.
 */
public class LT_ColdchainInflowRecordActivity_ViewBinding<T extends LT_ColdchainInflowRecordActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled last in unbind; a null value is how unbind detects that the
   * binding was already released.
   */
  protected T target;

  /**
   * Each private View field keeps one clickable view so that unbind can remove its listener even
   * after the matching activity field has been nulled.
   */
  private View view2131756353;

  private View view2131756366;

  private View view2131756378;

  private View view2131756376;

  private View view2131756372;

  private View view2131756371;

  private View view2131756369;

  private View view2131756365;

  private View view2131756364;

  private View view2131756359;

  /**
   * Holds food_inflow_record_dh_scan, and view2131756313 below holds tv_btn_check; neither view
   * has an activity field, so these are the only references unbind can use to detach their
   * listeners.
   */
  private View view2131756358;

  private View view2131756313;

  /**
   * Must run on the main thread, with source as the root that contains every listed id. Each
   * lookup throws IllegalStateException, quoting its description string, if the id is missing or
   * the view has the wrong class. Fields assigned before such a failure stay set on the target.
   */
  @UiThread
  public LT_ColdchainInflowRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView plus castView rather than findRequiredViewAsType because the untyped
    // View is also needed for the listener and the retained field.
    view = Utils.findRequiredView(source, R.id.food_inflow_record_code, "field 'food_inflow_record_code' and method 'onClick'");
    target.food_inflow_record_code = Utils.castView(view, R.id.food_inflow_record_code, "field 'food_inflow_record_code'", TextView.class);
    view2131756353 = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a re-enable posted to the view has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick with the clicked view, so that argument is the
        // only way the activity can tell the twelve sources apart.
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step and needs no retained reference.
    target.food_inflow_record_name = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_name, "field 'food_inflow_record_name'", EditText.class);
    target.food_inflow_record_dh = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_dh, "field 'food_inflow_record_dh'", EditText.class);
    target.food_inflow_record_shr = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_shr, "field 'food_inflow_record_shr'", EditText.class);
    target.food_inflow_record_fhr = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_fhr, "field 'food_inflow_record_fhr'", EditText.class);
    // The type check accepts subclasses, so an EditText in the layout would still pass for ycg,
    // lyqy and the other TextView fields, because EditText extends TextView.
    target.food_inflow_record_ycg = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_ycg, "field 'food_inflow_record_ycg'", TextView.class);
    target.food_inflow_record_zl = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_zl, "field 'food_inflow_record_zl'", EditText.class);
    target.food_inflow_record_pc = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_pc, "field 'food_inflow_record_pc'", EditText.class);
    target.food_inflow_record_lrzl = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_lrzl, "field 'food_inflow_record_lrzl'", EditText.class);
    target.food_inflow_record_lrqy = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_lrqy, "field 'food_inflow_record_lrqy'", EditText.class);
    target.food_inflow_record_lyqy = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_lyqy, "field 'food_inflow_record_lyqy'", TextView.class);
    target.food_inflow_record_lrlkqy = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_lrlkqy, "field 'food_inflow_record_lrlkqy'", EditText.class);
    target.food_inflow_record_lylkqy = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_lylkqy, "field 'food_inflow_record_lylkqy'", EditText.class);
    // bzzl and lylk are EditText fields that also carry click handlers, so tapping either one
    // reaches onClick.
    view = Utils.findRequiredView(source, R.id.food_inflow_record_bzzl, "field 'food_inflow_record_bzzl' and method 'onClick'");
    target.food_inflow_record_bzzl = Utils.castView(view, R.id.food_inflow_record_bzzl, "field 'food_inflow_record_bzzl'", EditText.class);
    view2131756366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_inflow_record_lylk, "field 'food_inflow_record_lylk' and method 'onClick'");
    target.food_inflow_record_lylk = Utils.castView(view, R.id.food_inflow_record_lylk, "field 'food_inflow_record_lylk'", EditText.class);
    view2131756378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_inflow_record_lrlk, "field 'food_inflow_record_lrlk' and method 'onClick'");
    target.food_inflow_record_lrlk = Utils.castView(view, R.id.food_inflow_record_lrlk, "field 'food_inflow_record_lrlk'", TextView.class);
    view2131756376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_inflow_record_lrrq, "field 'food_inflow_record_lrrq' and method 'onClick'");
    target.food_inflow_record_lrrq = Utils.castView(view, R.id.food_inflow_record_lrrq, "field 'food_inflow_record_lrrq'", TextView.class);
    view2131756372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_inflow_record_province, "field 'food_inflow_record_province' and method 'onClick'");
    target.food_inflow_record_province = Utils.castView(view, R.id.food_inflow_record_province, "field 'food_inflow_record_province'", TextView.class);
    view2131756371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_inflow_record_lrlx, "field 'food_inflow_record_lrlx' and method 'onClick'");
    target.food_inflow_record_lrlx = Utils.castView(view, R.id.food_inflow_record_lrlx, "field 'food_inflow_record_lrlx'", TextView.class);
    view2131756369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_inflow_record_date, "field 'food_inflow_record_date' and method 'onClick'");
    target.food_inflow_record_date = Utils.castView(view, R.id.food_inflow_record_date, "field 'food_inflow_record_date'", TextView.class);
    view2131756365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_inflow_record_port, "field 'food_inflow_record_port' and method 'onClick'");
    target.food_inflow_record_port = Utils.castView(view, R.id.food_inflow_record_port, "field 'food_inflow_record_port'", TextView.class);
    view2131756364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.food_inflow_record_province_tv = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_province_tv, "field 'food_inflow_record_province_tv'", TextView.class);
    target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
    target.food_inflow_record_jzx = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_jzx, "field 'food_inflow_record_jzx'", TextView.class);
    // food_inflow_record_commit is bound as a MaterialRippleLayout and gets no click handler from
    // this binding.
    target.food_inflow_record_commit = Utils.findRequiredViewAsType(source, R.id.food_inflow_record_commit, "field 'food_inflow_record_commit'", MaterialRippleLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_check_jyzm, "field 'tv_btn_check_jyzm' and method 'onClick'");
    target.tv_btn_check_jyzm = Utils.castView(view, R.id.tv_btn_check_jyzm, "field 'tv_btn_check_jyzm'", TextView.class);
    view2131756359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click: the description names just the method, and the view is kept solely
    // in view2131756358.
    view = Utils.findRequiredView(source, R.id.food_inflow_record_dh_scan, "method 'onClick'");
    view2131756358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Also bound only for its click, with view2131756313 as its sole reference.
    view = Utils.findRequiredView(source, R.id.tv_btn_check, "method 'onClick'");
    view2131756313 = view;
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

    // Nulling the activity's view fields lets the view tree be released while the activity object
    // itself lives on.
    target.food_inflow_record_code = null;
    target.food_inflow_record_name = null;
    target.food_inflow_record_dh = null;
    target.food_inflow_record_shr = null;
    target.food_inflow_record_fhr = null;
    target.food_inflow_record_ycg = null;
    target.food_inflow_record_zl = null;
    target.food_inflow_record_pc = null;
    target.food_inflow_record_lrzl = null;
    target.food_inflow_record_lrqy = null;
    target.food_inflow_record_lyqy = null;
    target.food_inflow_record_lrlkqy = null;
    target.food_inflow_record_lylkqy = null;
    target.food_inflow_record_bzzl = null;
    target.food_inflow_record_lylk = null;
    target.food_inflow_record_lrlk = null;
    target.food_inflow_record_lrrq = null;
    target.food_inflow_record_province = null;
    target.food_inflow_record_lrlx = null;
    target.food_inflow_record_date = null;
    target.food_inflow_record_port = null;
    target.food_inflow_record_province_tv = null;
    target.ccwb_common_title_bar_tv_title = null;
    target.food_inflow_record_jzx = null;
    target.food_inflow_record_commit = null;
    target.tv_btn_check_jyzm = null;

    // The constructor either sets every retained view or throws without returning a binding, so on
    // a first unbind none of these can be null.
    view2131756353.setOnClickListener(null);
    view2131756353 = null;
    view2131756366.setOnClickListener(null);
    view2131756366 = null;
    view2131756378.setOnClickListener(null);
    view2131756378 = null;
    view2131756376.setOnClickListener(null);
    view2131756376 = null;
    view2131756372.setOnClickListener(null);
    view2131756372 = null;
    view2131756371.setOnClickListener(null);
    view2131756371 = null;
    view2131756369.setOnClickListener(null);
    view2131756369 = null;
    view2131756365.setOnClickListener(null);
    view2131756365 = null;
    view2131756364.setOnClickListener(null);
    view2131756364 = null;
    view2131756359.setOnClickListener(null);
    view2131756359 = null;
    view2131756358.setOnClickListener(null);
    view2131756358 = null;
    view2131756313.setOnClickListener(null);
    view2131756313 = null;

    // Cleared last, so a repeated unbind fails at the check above instead of with a
    // NullPointerException on the already-nulled views.
    this.target = null;
  }
}

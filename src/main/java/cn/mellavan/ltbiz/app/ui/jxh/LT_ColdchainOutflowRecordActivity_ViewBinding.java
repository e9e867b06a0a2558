/*
 * Connects the views of an outflow-record screen to fields of LT_ColdchainOutflowRecordActivity
 * with ButterKnife helpers, and sends clicks on six views to the activity's onClick method. The
 * constructor resolves each id under the given root, checks its type and assigns the activity
 * field. Clickable views are also kept in private fields with a debouncing listener. unbind nulls
 * the activity fields, detaches those six listeners and clears the target, and it can succeed only
 * once.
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

public class LT_ColdchainOutflowRecordActivity_ViewBinding<T extends LT_ColdchainOutflowRecordActivity> implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null last and treats a null value as an
   * already released binding.
   */
  protected T target;

  /**
   * Each private View keeps one clickable view for unbind. view2131756393 is the only reference to
   * food_outflow_record_lcrq_btn, which has no activity field.
   */
  private View view2131756397;

  private View view2131756391;

  private View view2131756388;

  private View view2131756383;

  private View view2131756402;

  private View view2131756393;

  /**
   * Must run on the main thread with a source root that contains every id below. A missing id or
   * wrong view class throws IllegalStateException, and fields assigned before the failure stay
   * set.
   */
  @UiThread
  public LT_ColdchainOutflowRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Plain fields use findRequiredViewAsType; subclasses pass its type check, so any TextView
    // subclass satisfies the TextView fields.
    target.food_outflow_record_code = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_code, "field 'food_outflow_record_code'", EditText.class);
    target.food_outflow_record_name = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_name, "field 'food_outflow_record_name'", TextView.class);
    target.food_outflow_record_pc = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_pc, "field 'food_outflow_record_pc'", EditText.class);
    target.food_outflow_record_weight = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_weight, "field 'food_outflow_record_weight'", EditText.class);
    target.food_outflow_record_lcqy = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_lcqy, "field 'food_outflow_record_lcqy'", EditText.class);
    target.food_outflow_record_qxqy = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_qxqy, "field 'food_outflow_record_qxqy'", EditText.class);
    target.food_outflow_record_lclkqy = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_lclkqy, "field 'food_outflow_record_lclkqy'", EditText.class);
    target.food_outflow_record_qxlkqy = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_qxlkqy, "field 'food_outflow_record_qxlkqy'", EditText.class);
    target.food_outflow_record_lcqyno = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_lcqyno, "field 'food_outflow_record_lcqyno'", EditText.class);
    target.food_outflow_record_ssqy = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_ssqy, "field 'food_outflow_record_ssqy'", EditText.class);
    target.food_outflow_record_qxlk = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_qxlk, "field 'food_outflow_record_qxlk'", EditText.class);
    // lclk is clickable while its neighbour qxlk is a plain EditText, so only lclk reaches
    // onClick.
    view = Utils.findRequiredView(source, R.id.food_outflow_record_lclk, "field 'food_outflow_record_lclk' and method 'onClick'");
    target.food_outflow_record_lclk = Utils.castView(view, R.id.food_outflow_record_lclk, "field 'food_outflow_record_lclk'", TextView.class);
    view2131756397 = view;
    // The debouncing listener ignores further clicks on any debounced view until its posted
    // re-enable runs, so a double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners share this onClick, which receives the clicked view as its only clue
        // to the source.
        target.onClick(p0);
      }
    });
    // lcrq gets no handler; the only click binding whose id contains lcrq is
    // food_outflow_record_lcrq_btn, bound at the end.
    target.food_outflow_record_lcrq = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_lcrq, "field 'food_outflow_record_lcrq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.food_outflow_record_province, "field 'food_outflow_record_province' and method 'onClick'");
    target.food_outflow_record_province = Utils.castView(view, R.id.food_outflow_record_province, "field 'food_outflow_record_province'", TextView.class);
    view2131756391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_outflow_record_jydh, "field 'food_outflow_record_jydh' and method 'onClick'");
    target.food_outflow_record_jydh = Utils.castView(view, R.id.food_outflow_record_jydh, "field 'food_outflow_record_jydh'", TextView.class);
    view2131756388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.food_outflow_record_code_search, "field 'food_outflow_record_code_search' and method 'onClick'");
    target.food_outflow_record_code_search = Utils.castView(view, R.id.food_outflow_record_code_search, "field 'food_outflow_record_code_search'", TextView.class);
    view2131756383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // On this screen the commit action is a clickable TextView, not a MaterialRippleLayout as on
    // the inflow screen.
    view = Utils.findRequiredView(source, R.id.food_outflow_record_commit_text, "field 'food_outflow_record_commit_text' and method 'onClick'");
    target.food_outflow_record_commit_text = Utils.castView(view, R.id.food_outflow_record_commit_text, "field 'food_outflow_record_commit_text'", TextView.class);
    view2131756402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.food_outflow_record_xhrq = Utils.findRequiredViewAsType(source, R.id.food_outflow_record_xhrq, "field 'food_outflow_record_xhrq'", TextView.class);
    // Bound only for its click, so the description names just the method and no activity field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.food_outflow_record_lcrq_btn, "method 'onClick'");
    view2131756393 = view;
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

    // Releases every activity field set in the constructor, including those that had no click
    // handler.
    target.food_outflow_record_code = null;
    target.food_outflow_record_name = null;
    target.food_outflow_record_pc = null;
    target.food_outflow_record_weight = null;
    target.food_outflow_record_lcqy = null;
    target.food_outflow_record_qxqy = null;
    target.food_outflow_record_lclkqy = null;
    target.food_outflow_record_qxlkqy = null;
    target.food_outflow_record_lcqyno = null;
    target.food_outflow_record_ssqy = null;
    target.food_outflow_record_qxlk = null;
    target.food_outflow_record_lclk = null;
    target.food_outflow_record_lcrq = null;
    target.food_outflow_record_province = null;
    target.food_outflow_record_jydh = null;
    target.ccwb_common_title_bar_tv_title = null;
    target.food_outflow_record_code_search = null;
    target.food_outflow_record_commit_text = null;
    target.food_outflow_record_xhrq = null;

    // A completed constructor set all six retained views, so none of these can be null on the
    // first unbind.
    view2131756397.setOnClickListener(null);
    view2131756397 = null;
    view2131756391.setOnClickListener(null);
    view2131756391 = null;
    view2131756388.setOnClickListener(null);
    view2131756388 = null;
    view2131756383.setOnClickListener(null);
    view2131756383 = null;
    view2131756402.setOnClickListener(null);
    view2131756402 = null;
    view2131756393.setOnClickListener(null);
    view2131756393 = null;

    // Cleared after the listeners are removed, so a second call stops at the null check above.
    this.target = null;
  }
}

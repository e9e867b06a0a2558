/*
 * Connects the views of a company rating fragment's layout to that fragment's fields in
 * ButterKnife style. The constructor looks up six views by id and assigns them, failing at once if
 * one is missing or of the wrong type, and unbind sets them back to null. The binding holds the
 * target until unbind, which may run only once.
 */
package cn.mellavan.bright_kitchen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.common.widget.CirCleProgressBar;
import cn.mellavan.scbiz.app.ui.R;

import com.bin.david.form.core.SmartTable;

/**
 * Binds CompanySelfQYPDFragment's views to its fields.
 */
public class CompanySelfQYPDFragment_ViewBinding<T extends CompanySelfQYPDFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CompanySelfQYPDFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.qypdPoint = Utils.findRequiredViewAsType(source, R.id.qypd_point, "field 'qypdPoint'", TextView.class);
    target.qypdMaxTv = Utils.findRequiredViewAsType(source, R.id.qypd_max_tv, "field 'qypdMaxTv'", TextView.class);
    target.qypdWeightTv = Utils.findRequiredViewAsType(source, R.id.qypd_weight_tv, "field 'qypdWeightTv'", TextView.class);
    target.qypdReportTv = Utils.findRequiredViewAsType(source, R.id.qypd_report_tv, "field 'qypdReportTv'", TextView.class);
    target.ccCinemaSentiment = Utils.findRequiredViewAsType(source, R.id.cc_cinema_sentiment, "field 'ccCinemaSentiment'", CirCleProgressBar.class);
    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qypdPoint = null;
    target.qypdMaxTv = null;
    target.qypdWeightTv = null;
    target.qypdReportTv = null;
    target.ccCinemaSentiment = null;
    target.table = null;

    this.target = null;
  }
}

/*
 * Binds five view fields of a PrinterSettingsActivity to views found in a given source view, and
 * later clears them. The constructor looks up each view by id and casts it to its field's type.
 * unbind nulls those fields and the stored target, so each binding can be unbound once.
 */
package com.dratara.print;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.gallerix.y_15_self_check.R;

public class PrinterSettingsActivity_ViewBinding<T extends PrinterSettingsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PrinterSettingsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source has no view with that id or the view has
    // another type.
    target.toolbar_right_btn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbar_right_btn'", TextView.class);
    // The ids from here on come from a different R class than the toolbar button's id.
    target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, cn.mellavan.scbiz.app.ui.R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
    target.printer_setting_layout = Utils.findRequiredViewAsType(source, cn.mellavan.scbiz.app.ui.R.id.printer_setting_layout, "field 'printer_setting_layout'", MaterialRippleLayout.class);
    target.printer_setting_paper_tv = Utils.findRequiredViewAsType(source, cn.mellavan.scbiz.app.ui.R.id.printer_setting_paper_tv, "field 'printer_setting_paper_tv'", TextView.class);
    target.printer_setting_count_tv = Utils.findRequiredViewAsType(source, cn.mellavan.scbiz.app.ui.R.id.printer_setting_count_tv, "field 'printer_setting_count_tv'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_right_btn = null;
    target.ccwb_common_title_bar_tv_title = null;
    target.printer_setting_layout = null;
    target.printer_setting_paper_tv = null;
    target.printer_setting_count_tv = null;

    // Clearing target marks this binding as used up, which the check above relies on.
    this.target = null;
  }
}

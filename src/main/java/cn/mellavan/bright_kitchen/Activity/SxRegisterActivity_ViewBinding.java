/*
 * Looks up nine required views of SxRegisterActivity's layout and stores each in its field, then
 * clears them all in unbind.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * Binds the @BindView fields of SxRegisterActivity. No clicks are bound here; the activity sets
 * its own listeners.
 */
public class SxRegisterActivity_ViewBinding<T extends SxRegisterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SxRegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    // Several field names differ from their ids: account, psd, repsd, name, phone and area come
    // from the ed_register ids, register from regist_btn_next and filter from
    // filter_floating_layout.
    target.account = Utils.findRequiredViewAsType(source, R.id.ed_register_account, "field 'account'", EditText.class);
    target.psd = Utils.findRequiredViewAsType(source, R.id.ed_register_psd, "field 'psd'", EditText.class);
    target.repsd = Utils.findRequiredViewAsType(source, R.id.ed_register_repsd, "field 'repsd'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.ed_register_name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.ed_register_phone, "field 'phone'", EditText.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.ed_register_area, "field 'area'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.regist_btn_next, "field 'register'", MaterialRippleLayout.class);
    // Any missing id throws during construction, with the quoted description in the message.
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter_floating_layout, "field 'filter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarTvTitle = null;
    target.account = null;
    target.psd = null;
    target.repsd = null;
    target.name = null;
    target.phone = null;
    target.area = null;
    target.register = null;
    target.filter = null;

    // Cleared after the fields so that the guard above catches a repeated call.
    this.target = null;
  }
}

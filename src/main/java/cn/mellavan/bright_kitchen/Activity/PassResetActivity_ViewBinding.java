/*
 * Binds every annotated field of PassResetActivity to its view in the source view and clears them
 * again in unbind. No click listeners are attached here, because PassResetActivity sets its own
 * listeners in onCreate. unbind therefore only nulls the twelve fields and target, and calling it
 * twice throws IllegalStateException.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

public class PassResetActivity_ViewBinding<T extends PassResetActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. Each lookup uses findRequiredViewAsType, which throws if an id is
   * missing from the layout or the view is not of the stated type, naming the field in the
   * message.
   */
  @UiThread
  public PassResetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // All twelve ids are required, including the title-bar views around the title, so a layout
    // lacking any one of them fails here at bind time rather than later.
    target.ccwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.passwordNewpasswordTv = Utils.findRequiredViewAsType(source, R.id.password_newpassword_tv, "field 'passwordNewpasswordTv'", EditText.class);
    target.passEyeBox = Utils.findRequiredViewAsType(source, R.id.pass_eye_box, "field 'passEyeBox'", CheckBox.class);
    // btnRegist is typed as MaterialRippleLayout, so the view at btn_regist must be that wrapper.
    // The activity attaches its submit click listener to the wrapper itself.
    target.btnRegist = Utils.findRequiredViewAsType(source, R.id.btn_regist, "field 'btnRegist'", MaterialRippleLayout.class);
    target.pwdAgainEt = Utils.findRequiredViewAsType(source, R.id.password_again_tv, "field 'pwdAgainEt'", EditText.class);
    target.pwdAgainEyeCb = Utils.findRequiredViewAsType(source, R.id.pdw_again_eye_box, "field 'pwdAgainEyeCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared last in this method, so this check trips only on a call made after a
    // completed unbind, and that call fails loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.passwordNewpasswordTv = null;
    target.passEyeBox = null;
    target.btnRegist = null;
    target.pwdAgainEt = null;
    target.pwdAgainEyeCb = null;

    // Clearing target means this binding no longer references the activity once it is unbound.
    this.target = null;
  }
}

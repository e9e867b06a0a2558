/*
 * Binds the views of RegistCodeActivity's layout into the activity's fields and sends taps on the
 * get-code text view to the activity's onClick. The constructor looks up each id under the given
 * root view and stores the result on the target. unbind undoes that work, so the two methods must
 * stay in step whenever a field is added or removed. Each instance is meant to be built on the UI
 * thread once the layout exists, and unbound exactly once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

public class RegistCodeActivity_ViewBinding<T extends RegistCodeActivity> implements Unbinder {
  /**
   * The activity whose fields get filled; it is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Kept apart from target.tvGetCode so unbind can still remove the listener after the activity's
   * fields have been cleared.
   */
  private View viewTvGetCode;

  @UiThread
  public RegistCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.ccwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    // This id is resolved through a different R class than the others, but the view must still be
    // present under source.
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_regist_phone, "field 'edPhone'", EditText.class);
    target.edVerification = Utils.findRequiredViewAsType(source, R.id.ed_regist_verification, "field 'edVerification'", EditText.class);
    target.registBtnNext = Utils.findRequiredViewAsType(source, R.id.regist_btn_next, "field 'registBtnNext'", MaterialRippleLayout.class);
    // Fetched as a plain View first because the same object is needed both for the typed field and
    // for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    // The debouncing listener ignores repeat taps that arrive before it re-arms, then passes the
    // tapped view on to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edRegistXkz = Utils.findRequiredViewAsType(source, R.id.ed_regist_xkz, "field 'edRegistXkz'", EditText.class);
    target.edRegistPass = Utils.findRequiredViewAsType(source, R.id.ed_regist_pass, "field 'edRegistPass'", EditText.class);
    target.businessLicenseTv = Utils.findRequiredViewAsType(source, R.id.business_license_tv, "field 'businessLicenseTv'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'logo'", ImageView.class);
    target.edRegistFr = Utils.findRequiredViewAsType(source, R.id.ed_regist_fr, "field 'edRegistFr'", EditText.class);
    target.passEyeBox = Utils.findRequiredViewAsType(source, R.id.pass_eye_box, "field 'passEyeBox'", CheckBox.class);
    target.layout_fr = Utils.findRequiredViewAsType(source, R.id.layout_fr, "field 'layout_fr'", LinearLayout.class);
    // line_fr is stored as a plain View, so no class check is done.
    target.line_fr = Utils.findRequiredView(source, R.id.line_fr, "field 'line_fr'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check runs before any clearing, so a second call fails at once instead of reaching the
    // null viewTvGetCode.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.edPhone = null;
    target.edVerification = null;
    target.registBtnNext = null;
    target.tvGetCode = null;
    target.edRegistXkz = null;
    target.edRegistPass = null;
    target.businessLicenseTv = null;
    target.logo = null;
    target.edRegistFr = null;
    target.passEyeBox = null;
    target.layout_fr = null;
    target.line_fr = null;

    // Detaching the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;

    // Cleared last because this is the marker the null check above tests.
    this.target = null;
  }
}

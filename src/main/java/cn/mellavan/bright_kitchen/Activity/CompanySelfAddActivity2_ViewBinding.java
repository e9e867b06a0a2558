/*
 * Binds the views of a CompanySelfAddActivity2 layout into the activity's fields and sends clicks
 * on four of them to the activity's onClick(View). The constructor finds each view in the source
 * view by resource id and casts it to the field's type. For each clickable view it also keeps its
 * own reference and attaches a debouncing listener. unbind() undoes this in a fixed order: it
 * clears all fifteen target fields, removes the four listeners through the kept references, then
 * drops the target. After that, any further unbind() call fails.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.bright_kitchen.widget.PinchImageView;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

public class CompanySelfAddActivity2_ViewBinding<T extends CompanySelfAddActivity2> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind(), and unbind() uses that null to detect a
   * repeat call.
   */
  protected T target;

  /**
   * Held apart from the target's own field so unbind() can still reach this view and remove its
   * listener after the target field is nulled. The next three fields do the same for their views.
   */
  private View ccwbTitleBarLeftView;

  private View imgPathView;

  private View preBtnAddView;

  private View pitchTvView;

  /**
   * Runs on the UI thread. Each findRequiredView or findRequiredViewAsType throws if the layout
   * lacks the id, and castView throws if the view has another type. The quoted description names
   * the field, and the click method where one is bound, so the error points at the binding that
   * failed.
   */
  @UiThread
  public CompanySelfAddActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    ccwbTitleBarLeftView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession. Each accepted
    // click passes the clicked View to the target's single onClick method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    // Ids here come from this module's R class and from library modules' R classes. The layout
    // must hold a view for every one of them, or the constructor throws.
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_path, "field 'imgPath' and method 'onClick'");
    target.imgPath = Utils.castView(view, R.id.img_path, "field 'imgPath'", ImageView.class);
    imgPathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.foodCyYbzPicLayout = Utils.findRequiredViewAsType(source, R.id.food_cy_ybz_pic_layout, "field 'foodCyYbzPicLayout'", LinearLayout.class);
    target.companySelfMemoEidt = Utils.findRequiredViewAsType(source, R.id.company_self_memo_eidt, "field 'companySelfMemoEidt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pre_btn_add, "field 'preBtnAdd' and method 'onClick'");
    // The add button is typed as MaterialRippleLayout. A plain view under this id would fail the
    // cast.
    target.preBtnAdd = Utils.castView(view, R.id.pre_btn_add, "field 'preBtnAdd'", MaterialRippleLayout.class);
    preBtnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companySelfPinch = Utils.findRequiredViewAsType(source, R.id.company_self_pinch, "field 'companySelfPinch'", PinchImageView.class);
    view = Utils.findRequiredView(source, R.id.pitch_tv, "field 'pitchTv' and method 'onClick'");
    target.pitchTv = Utils.castView(view, R.id.pitch_tv, "field 'pitchTv'", TextView.class);
    pitchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two bindings take their ids from two further library R classes, so four R classes
    // feed this constructor in all.
    target.scrollView = Utils.findRequiredViewAsType(source, com.shehuan.niv.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, com.jaeger.library.R.id.container, "field 'container'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(), which would otherwise work on a target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.imgPath = null;
    target.foodCyYbzPicLayout = null;
    target.companySelfMemoEidt = null;
    target.preBtnAdd = null;
    target.companySelfPinch = null;
    target.pitchTv = null;
    target.scrollView = null;
    target.container = null;

    // Runs after the target fields are nulled. This works because the four views are reached
    // through this object's own references, not the target's.
    ccwbTitleBarLeftView.setOnClickListener(null);
    ccwbTitleBarLeftView = null;
    imgPathView.setOnClickListener(null);
    imgPathView = null;
    preBtnAddView.setOnClickListener(null);
    preBtnAddView = null;
    pitchTvView.setOnClickListener(null);
    pitchTvView = null;

    // Cleared last, so a later unbind() hits the IllegalStateException above.
    this.target = null;
  }
}

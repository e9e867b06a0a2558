/*
 * Binds the views of a CompanySelfAddActivity layout into the activity's fields and sends clicks
 * on four of them (back layout, image, rotate image, add button) to the activity's onClick(View).
 * The constructor finds each view by id in the source view and casts it to the declared type. For
 * clickable views it keeps a private reference and sets a debouncing listener. unbind() nulls the
 * thirteen target fields, strips the four listeners, then clears the target, so only the first
 * unbind() succeeds.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;

public class CompanySelfAddActivity_ViewBinding<T extends CompanySelfAddActivity> implements Unbinder {
  /**
   * Stays set until unbind() finishes. A null value here is what makes a second unbind() throw.
   */
  protected T target;

  /**
   * These four view references exist only so unbind() can detach their listeners once the target's
   * fields are already null.
   */
  private View ccwbTitleBarLeftView;

  private View imgPathView;

  private View imgRotateView;

  private View preBtnAddView;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong class makes the lookup throw
   * with the quoted field description. Binding therefore succeeds only if the layout matches all
   * thirteen fields.
   */
  @UiThread
  public CompanySelfAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    ccwbTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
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
    // The rotate image is wired like the image above: it is stored in imgRotate, kept in
    // imgRotateView and routed to the same onClick(View).
    view = Utils.findRequiredView(source, R.id.img_rotate, "field 'imgRotate' and method 'onClick'");
    target.imgRotate = Utils.castView(view, R.id.img_rotate, "field 'imgRotate'", ImageView.class);
    imgRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llPath must be a RelativeLayout in the layout, because the typed lookup rejects any other
    // class.
    target.llPath = Utils.findRequiredViewAsType(source, R.id.ll_path, "field 'llPath'", RelativeLayout.class);
    target.foodCyYbzPicLayout = Utils.findRequiredViewAsType(source, R.id.food_cy_ybz_pic_layout, "field 'foodCyYbzPicLayout'", LinearLayout.class);
    target.companySelfMemoEidt = Utils.findRequiredViewAsType(source, R.id.company_self_memo_eidt, "field 'companySelfMemoEidt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pre_btn_add, "field 'preBtnAdd' and method 'onClick'");
    target.preBtnAdd = Utils.castView(view, R.id.pre_btn_add, "field 'preBtnAdd'", MaterialRippleLayout.class);
    preBtnAddView = view;
    // Clicks pass through the debouncer first, so a fast double tap on the add button reaches
    // onClick once.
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
    // Refuses a second unbind() rather than touching a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.imgPath = null;
    target.imgRotate = null;
    target.llPath = null;
    target.foodCyYbzPicLayout = null;
    target.companySelfMemoEidt = null;
    target.preBtnAdd = null;

    // Listeners go through this binding's own view references, which are still set after the
    // target fields above are cleared.
    ccwbTitleBarLeftView.setOnClickListener(null);
    ccwbTitleBarLeftView = null;
    imgPathView.setOnClickListener(null);
    imgPathView = null;
    imgRotateView.setOnClickListener(null);
    imgRotateView = null;
    preBtnAddView.setOnClickListener(null);
    preBtnAddView = null;

    // Done last, so calling unbind() again throws instead of repeating the work.
    this.target = null;
  }
}

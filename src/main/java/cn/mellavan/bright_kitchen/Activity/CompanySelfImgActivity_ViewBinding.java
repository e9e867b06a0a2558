/*
 * Binds CompanySelfImgActivity's fields to the views in its layout and sends taps on four views to
 * its onClick(View), which switches on the view id. Three of the clickable views are also stored
 * in fields; the rotate view only gets a listener. Each clickable view is kept here so that
 * unbind, after nulling every field it set, can detach the listeners. A second unbind throws.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class CompanySelfImgActivity_ViewBinding<T extends CompanySelfImgActivity> implements Unbinder {
  protected T target;

  /**
   * The four view fields each keep one clickable view so unbind can remove its listener; the names
   * are used as they stand.
   */
  private View view2131755336;

  private View view2131755340;

  private View view2131755338;

  private View view2131755339;

  @UiThread
  public CompanySelfImgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has a different type. The
    // layout must therefore supply every id, including the two taken from another module's R
    // class.
    target.ccwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.companySelfImgSurface = Utils.findRequiredViewAsType(source, R.id.company_self_img_surface, "field 'companySelfImgSurface'", SurfaceView.class);
    View view;
    // The shutter view is both a field and a click target, so it is fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.company_self_img_face_shot_tv, "field 'companySelfImgFaceShotTv' and method 'onClick'");
    target.companySelfImgFaceShotTv = Utils.castView(view, R.id.company_self_img_face_shot_tv, "field 'companySelfImgFaceShotTv'", TextView.class);
    view2131755336 = view;
    // The tapped view is passed on, so the activity's switch on getId picks the action; the
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_self_img_btn, "field 'companySelfImgBtn' and method 'onClick'");
    target.companySelfImgBtn = Utils.castView(view, R.id.company_self_img_btn, "field 'companySelfImgBtn'", TextView.class);
    view2131755340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companySelfImgPreviewImg = Utils.findRequiredViewAsType(source, R.id.company_self_img_preview_img, "field 'companySelfImgPreviewImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.company_background_img_preview_img, "field 'companyBackgroundImgPreviewImg' and method 'onClick'");
    target.companyBackgroundImgPreviewImg = Utils.castView(view, R.id.company_background_img_preview_img, "field 'companyBackgroundImgPreviewImg'", ImageView.class);
    view2131755338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound for the rotate id, so its description names the method alone and no
    // field is set.
    view = Utils.findRequiredView(source, R.id.company_background_img_face_rotate_tv, "method 'onClick'");
    view2131755339 = view;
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
    // target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.companySelfImgSurface = null;
    target.companySelfImgFaceShotTv = null;
    target.companySelfImgBtn = null;
    target.companySelfImgPreviewImg = null;
    target.companyBackgroundImgPreviewImg = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the activity alive.
    view2131755336.setOnClickListener(null);
    view2131755336 = null;
    view2131755340.setOnClickListener(null);
    view2131755340 = null;
    view2131755338.setOnClickListener(null);
    view2131755338 = null;
    view2131755339.setOnClickListener(null);
    view2131755339 = null;

    this.target = null;
  }
}

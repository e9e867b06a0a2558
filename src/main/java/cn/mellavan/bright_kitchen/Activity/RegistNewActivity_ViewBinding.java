/*
 * Binds the views of RegistNewActivity's layout into the activity's fields and attaches click
 * listeners to eleven of them. Every listener forwards to the same target.onClick, so that method
 * has to tell the views apart, typically by id. Two clickable views, licence_iv and business_iv,
 * get a listener but no field on the activity. Each clickable view is also kept in a private field
 * so unbind can detach its listener after the activity's fields are cleared. unbind must null the
 * same 36 fields the constructor sets, and it may run only once.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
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

public class RegistNewActivity_ViewBinding<T extends RegistNewActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and the null check there relies on that.
   */
  protected T target;

  /**
   * The eleven fields from here down hold the views that got click listeners. Only unbind reads
   * them, to remove those listeners.
   */
  private View viewTvBtnLocation;

  private View viewLlLayoutXkz;

  private View viewLlLayoutJyzz;

  private View viewTvRegistShoptype;

  private View viewTvRegistDimensions;

  private View viewTvRegistTypes;

  /**
   * This view and viewBusinessIv are the only handles to their views, since the activity has no
   * fields for them.
   */
  private View viewLicenceIv;

  private View viewFilterFloatingLayout;

  private View viewSureTv;

  private View viewOrgTv;

  private View viewBusinessIv;

  @UiThread
  public RegistNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is of the wrong class. A
    // missing view therefore stops the binding partway through.
    target.ccwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    // This id and the titlebar id are resolved through a different R class than the rest, yet both
    // views must exist under source.
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.edRegistEntname = Utils.findRequiredViewAsType(source, R.id.ed_regist_entname, "field 'edRegistEntname'", EditText.class);
    target.edRegistRegcode = Utils.findRequiredViewAsType(source, R.id.ed_regist_regcode, "field 'edRegistRegcode'", EditText.class);
    target.edRegistLxr = Utils.findRequiredViewAsType(source, R.id.ed_regist_lxr, "field 'edRegistLxr'", EditText.class);
    // This view is typed as TextView here, so the activity field must accept a TextView.
    target.edRegistLocation = Utils.findRequiredViewAsType(source, R.id.ed_regist_location, "field 'edRegistLocation'", TextView.class);
    // Clickable views are fetched as a plain View first because the same object is needed for the
    // typed field, for the listener and for the private handle.
    view = Utils.findRequiredView(source, R.id.tv_btn_location, "field 'tvBtnLocation' and method 'onClick'");
    target.tvBtnLocation = Utils.castView(view, R.id.tv_btn_location, "field 'tvBtnLocation'", TextView.class);
    viewTvBtnLocation = view;
    // The debouncing listener ignores repeat taps that arrive before it re-arms. It then calls
    // onClick with the tapped view, which is how onClick knows which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image comes before its clickable container, which gets the listener. Taps on the image
    // may reach onClick through that container rather than through the image itself.
    target.imgXkz = Utils.findRequiredViewAsType(source, R.id.img_xkz, "field 'imgXkz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_xkz, "field 'llLayoutXkz' and method 'onClick'");
    target.llLayoutXkz = Utils.castView(view, R.id.ll_layout_xkz, "field 'llLayoutXkz'", LinearLayout.class);
    viewLlLayoutXkz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgJyzz = Utils.findRequiredViewAsType(source, R.id.img_jyzz, "field 'imgJyzz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_jyzz, "field 'llLayoutJyzz' and method 'onClick'");
    target.llLayoutJyzz = Utils.castView(view, R.id.ll_layout_jyzz, "field 'llLayoutJyzz'", LinearLayout.class);
    viewLlLayoutJyzz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnRegist = Utils.findRequiredViewAsType(source, R.id.btn_regist, "field 'btnRegist'", MaterialRippleLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_regist_shoptype, "field 'tvRegistShoptype' and method 'onClick'");
    target.tvRegistShoptype = Utils.castView(view, R.id.tv_regist_shoptype, "field 'tvRegistShoptype'", TextView.class);
    viewTvRegistShoptype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_dimensions, "field 'tvRegistDimensions' and method 'onClick'");
    target.tvRegistDimensions = Utils.castView(view, R.id.tv_regist_dimensions, "field 'tvRegistDimensions'", TextView.class);
    viewTvRegistDimensions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_types, "field 'tvRegistTypes' and method 'onClick'");
    target.tvRegistTypes = Utils.castView(view, R.id.tv_regist_types, "field 'tvRegistTypes'", TextView.class);
    viewTvRegistTypes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fields from here to businessTv are only looked up, with no listeners. The three field
    // names that start with tv_ or ed_ are stored as EditText.
    target.edRegistaddr = Utils.findRequiredViewAsType(source, R.id.ed_regist_addr, "field 'edRegistaddr'", EditText.class);
    target.regist_ll1 = Utils.findRequiredViewAsType(source, R.id.regist_ll1, "field 'regist_ll1'", LinearLayout.class);
    target.regist_ll2 = Utils.findRequiredViewAsType(source, R.id.regist_ll2, "field 'regist_ll2'", LinearLayout.class);
    target.regist_ll3 = Utils.findRequiredViewAsType(source, R.id.regist_ll3, "field 'regist_ll3'", LinearLayout.class);
    target.tv_regist_licno_tv = Utils.findRequiredViewAsType(source, R.id.tv_regist_licno_tv, "field 'tv_regist_licno_tv'", EditText.class);
    target.tv_regist_phone_tv = Utils.findRequiredViewAsType(source, R.id.tv_regist_phone_tv, "field 'tv_regist_phone_tv'", EditText.class);
    target.ed_regist_pass = Utils.findRequiredViewAsType(source, R.id.ed_regist_pass, "field 'ed_regist_pass'", EditText.class);
    target.licenceTv = Utils.findRequiredViewAsType(source, R.id.licence_tv, "field 'licenceTv'", TextView.class);
    target.businessTv = Utils.findRequiredViewAsType(source, R.id.business_tv, "field 'businessTv'", TextView.class);
    // The floating filter container is itself clickable, so taps on its background arrive at
    // onClick with this container's id.
    view = Utils.findRequiredView(source, R.id.filter_floating_layout, "field 'filterFloatingLayout' and method 'onClick'");
    target.filterFloatingLayout = Utils.castView(view, R.id.filter_floating_layout, "field 'filterFloatingLayout'", RelativeLayout.class);
    viewFilterFloatingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These filter views are only stored; any handling of tabs or list items has to be set up by
    // the activity itself.
    target.areaFilterLayout = Utils.findRequiredViewAsType(source, R.id.area_filter_layout, "field 'areaFilterLayout'", LinearLayout.class);
    target.filterTabLayout = Utils.findRequiredViewAsType(source, R.id.filter_tab_layout, "field 'filterTabLayout'", TabLayout.class);
    target.areaFilterResult = Utils.findRequiredViewAsType(source, R.id.area_filter_result, "field 'areaFilterResult'", LinearLayout.class);
    target.areaFilterList = Utils.findRequiredViewAsType(source, R.id.area_filter_list, "field 'areaFilterList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    viewSureTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_tv, "field 'orgTv' and method 'onClick'");
    target.orgTv = Utils.castView(view, R.id.org_tv, "field 'orgTv'", TextView.class);
    viewOrgTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The error text here names only the method, because this view is wired for clicks but is not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.licence_iv, "method 'onClick'");
    viewLicenceIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as licence_iv: click-only, kept solely in viewBusinessIv.
    view = Utils.findRequiredView(source, R.id.business_iv, "method 'onClick'");
    viewBusinessIv = view;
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
    // This check runs before anything is cleared, so a repeated call fails right away rather than
    // with a NullPointerException on a handle below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These 36 assignments mirror the constructor's field assignments one for one. A field bound
    // above but left out here would keep its view alive after unbind.
    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.edRegistEntname = null;
    target.edRegistRegcode = null;
    target.edRegistLxr = null;
    target.edRegistLocation = null;
    target.tvBtnLocation = null;
    target.imgXkz = null;
    target.llLayoutXkz = null;
    target.imgJyzz = null;
    target.llLayoutJyzz = null;
    target.btnRegist = null;
    target.tvRegistShoptype = null;
    target.tvRegistDimensions = null;
    target.tvRegistTypes = null;
    target.edRegistaddr = null;
    target.regist_ll1 = null;
    target.regist_ll2 = null;
    target.regist_ll3 = null;
    target.tv_regist_licno_tv = null;
    target.tv_regist_phone_tv = null;
    target.ed_regist_pass = null;
    target.licenceTv = null;
    target.businessTv = null;
    target.filterFloatingLayout = null;
    target.areaFilterLayout = null;
    target.filterTabLayout = null;
    target.areaFilterResult = null;
    target.areaFilterList = null;
    target.sureTv = null;
    target.orgTv = null;

    // Each listener is removed before its handle is dropped, so the views stop referencing the
    // anonymous listeners and, through them, the activity.
    viewTvBtnLocation.setOnClickListener(null);
    viewTvBtnLocation = null;
    viewLlLayoutXkz.setOnClickListener(null);
    viewLlLayoutXkz = null;
    viewLlLayoutJyzz.setOnClickListener(null);
    viewLlLayoutJyzz = null;
    viewTvRegistShoptype.setOnClickListener(null);
    viewTvRegistShoptype = null;
    viewTvRegistDimensions.setOnClickListener(null);
    viewTvRegistDimensions = null;
    viewTvRegistTypes.setOnClickListener(null);
    viewTvRegistTypes = null;
    viewFilterFloatingLayout.setOnClickListener(null);
    viewFilterFloatingLayout = null;
    viewSureTv.setOnClickListener(null);
    viewSureTv = null;
    viewOrgTv.setOnClickListener(null);
    viewOrgTv = null;

    // The two click-only views are released the same way, even though the activity has no fields
    // for them.
    viewLicenceIv.setOnClickListener(null);
    viewLicenceIv = null;
    viewBusinessIv.setOnClickListener(null);
    viewBusinessIv = null;

    // Cleared last, so the null check at the top of unbind sees any later call.
    this.target = null;
  }
}

/*
 * Looks up views by id inside a source view, casts each one to its expected widget type and stores
 * it in a field of the target activity. It also gives eleven views a debouncing click listener
 * that forwards every click to the target's single onClick method. The constructor does all
 * binding at once. unbind later undoes it by nulling the 36 target fields, detaching the eleven
 * listeners and dropping the target, so it must run exactly once after construction. A second call
 * fails.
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

/**
 * The type parameter lets a subclass of RegistActivity be bound through the same field
 * assignments, since every access goes through fields inherited from RegistActivity.
 */
public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; a null value here is how unbind detects that
   * bindings were already released.
   */
  protected T target;

  /**
   * Each of these private fields keeps one view that received a click listener, so unbind can
   * remove that listener even after the matching target field has been nulled or when no target
   * field exists for it.
   */
  private View view2131755556;

  private View view2131755557;

  private View view2131755564;

  private View view2131755549;

  private View view2131755551;

  private View view2131755674;

  private View view2131755676;

  private View view2131755673;

  private View view2131755684;

  private View view2131755563;

  private View view2131755569;

  /**
   * Must run on the UI thread; any required id that is absent from source, or any view of the
   * wrong class, makes the lookup throw, so construction either binds everything or stops partway
   * with an exception.
   */
  @UiThread
  public RegistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is looked up once into it, then cast into the
    // target field, stored for unbind and given its listener, so all three steps use the same
    // instance.
    View view;
    // The quoted description only feeds the exception message produced when the id is missing or
    // has the wrong type; changing it has no effect on binding.
    target.ccwbCommonTitleBarLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.edRegistEntname = Utils.findRequiredViewAsType(source, R.id.ed_regist_entname, "field 'edRegistEntname'", EditText.class);
    target.edRegistRegcode = Utils.findRequiredViewAsType(source, R.id.ed_regist_regcode, "field 'edRegistRegcode'", EditText.class);
    target.edRegistLxr = Utils.findRequiredViewAsType(source, R.id.ed_regist_lxr, "field 'edRegistLxr'", EditText.class);
    target.edRegistLocation = Utils.findRequiredViewAsType(source, R.id.ed_regist_location, "field 'edRegistLocation'", TextView.class);
    // The description names both the field and the onClick method because this one lookup serves
    // both the field assignment and the listener below.
    view = Utils.findRequiredView(source, R.id.tv_btn_location, "field 'tvBtnLocation' and method 'onClick'");
    target.tvBtnLocation = Utils.castView(view, R.id.tv_btn_location, "field 'tvBtnLocation'", TextView.class);
    view2131755556 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before doClick
    // runs, so rapid taps on this view reach target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so target.onClick must tell the sources apart by
        // the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    target.imgXkz = Utils.findRequiredViewAsType(source, R.id.img_xkz, "field 'imgXkz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_xkz, "field 'llLayoutXkz' and method 'onClick'");
    target.llLayoutXkz = Utils.castView(view, R.id.ll_layout_xkz, "field 'llLayoutXkz'", LinearLayout.class);
    view2131755557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgJyzz = Utils.findRequiredViewAsType(source, R.id.img_jyzz, "field 'imgJyzz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_jyzz, "field 'llLayoutJyzz' and method 'onClick'");
    target.llLayoutJyzz = Utils.castView(view, R.id.ll_layout_jyzz, "field 'llLayoutJyzz'", LinearLayout.class);
    view2131755564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain field with no listener here, so any click handling for this layout has to
    // be attached elsewhere.
    target.btnRegist = Utils.findRequiredViewAsType(source, R.id.btn_regist, "field 'btnRegist'", MaterialRippleLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_regist_shoptype, "field 'tvRegistShoptype' and method 'onClick'");
    target.tvRegistShoptype = Utils.castView(view, R.id.tv_regist_shoptype, "field 'tvRegistShoptype'", TextView.class);
    view2131755549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_dimensions, "field 'tvRegistDimensions' and method 'onClick'");
    target.tvRegistDimensions = Utils.castView(view, R.id.tv_regist_dimensions, "field 'tvRegistDimensions'", TextView.class);
    view2131755551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_types, "field 'tvRegistTypes' and method 'onClick'");
    target.tvRegistTypes = Utils.castView(view, R.id.tv_regist_types, "field 'tvRegistTypes'", TextView.class);
    view2131755674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here down to the tab and list fields, views are only assigned, not wired for clicks;
    // the floating filter layout, confirm text and org text further down get listeners.
    target.edRegistaddr = Utils.findRequiredViewAsType(source, R.id.ed_regist_addr, "field 'edRegistaddr'", EditText.class);
    target.regist_ll1 = Utils.findRequiredViewAsType(source, R.id.regist_ll1, "field 'regist_ll1'", LinearLayout.class);
    target.regist_ll2 = Utils.findRequiredViewAsType(source, R.id.regist_ll2, "field 'regist_ll2'", LinearLayout.class);
    target.regist_ll3 = Utils.findRequiredViewAsType(source, R.id.regist_ll3, "field 'regist_ll3'", LinearLayout.class);
    target.tv_regist_licno_tv = Utils.findRequiredViewAsType(source, R.id.tv_regist_licno_tv, "field 'tv_regist_licno_tv'", EditText.class);
    target.tv_regist_phone_tv = Utils.findRequiredViewAsType(source, R.id.tv_regist_phone_tv, "field 'tv_regist_phone_tv'", EditText.class);
    target.ed_regist_pass = Utils.findRequiredViewAsType(source, R.id.ed_regist_pass, "field 'ed_regist_pass'", EditText.class);
    target.licenceTv = Utils.findRequiredViewAsType(source, R.id.licence_tv, "field 'licenceTv'", TextView.class);
    target.businessTv = Utils.findRequiredViewAsType(source, R.id.business_tv, "field 'businessTv'", TextView.class);
    // This container is itself clickable, so taps on it and on its children that do not consume
    // clicks reach target.onClick as well.
    view = Utils.findRequiredView(source, R.id.filter_floating_layout, "field 'filterFloatingLayout' and method 'onClick'");
    target.filterFloatingLayout = Utils.castView(view, R.id.filter_floating_layout, "field 'filterFloatingLayout'", RelativeLayout.class);
    view2131755676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.areaFilterLayout = Utils.findRequiredViewAsType(source, R.id.area_filter_layout, "field 'areaFilterLayout'", LinearLayout.class);
    target.filterTabLayout = Utils.findRequiredViewAsType(source, R.id.filter_tab_layout, "field 'filterTabLayout'", TabLayout.class);
    target.areaFilterResult = Utils.findRequiredViewAsType(source, R.id.area_filter_result, "field 'areaFilterResult'", LinearLayout.class);
    target.areaFilterList = Utils.findRequiredViewAsType(source, R.id.area_filter_list, "field 'areaFilterList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view2131755684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_tv, "field 'orgTv' and method 'onClick'");
    target.orgTv = Utils.castView(view, R.id.org_tv, "field 'orgTv'", TextView.class);
    view2131755673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached for this id; no target field receives the view, so the private
    // field below is the sole reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.licence_iv, "method 'onClick'");
    view2131755563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the view above: click-only binding with no field on the target.
    view = Utils.findRequiredView(source, R.id.business_iv, "method 'onClick'");
    view2131755569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this implementation, or the target's fields and the
   * listeners stay set.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Copying to a local first lets the null check and all clearing below read one stable
    // reference while this.target is nulled last.
    T target = this.target;
    // A second unbind, or one after a failed cleanup, lands here because this.target is already
    // null, which makes double release an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the activity stop referencing views from this layout, so no
    // code in it should touch these fields after unbind.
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

    // Listeners are removed by setting null on each stored view; without this the listeners would
    // still hold the target and could call onClick after unbinding.
    view2131755556.setOnClickListener(null);
    view2131755556 = null;
    view2131755557.setOnClickListener(null);
    view2131755557 = null;
    view2131755564.setOnClickListener(null);
    view2131755564 = null;
    view2131755549.setOnClickListener(null);
    view2131755549 = null;
    view2131755551.setOnClickListener(null);
    view2131755551 = null;
    view2131755674.setOnClickListener(null);
    view2131755674 = null;
    view2131755676.setOnClickListener(null);
    view2131755676 = null;
    view2131755684.setOnClickListener(null);
    view2131755684 = null;
    view2131755673.setOnClickListener(null);
    view2131755673 = null;
    view2131755563.setOnClickListener(null);
    view2131755563 = null;
    view2131755569.setOnClickListener(null);
    view2131755569 = null;

    // Clearing the target last marks the binding as released, which is what the null check at the
    // top relies on.
    this.target = null;
  }
}

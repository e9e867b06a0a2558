/*
 * Connects StoreUpholdActivity's layout to its fields and its click handler. The constructor looks
 * up each required view and stores it in the target field. Clickable views also get a debouncing
 * listener that forwards the view to target.onClick, which then branches on the id. Five clickable
 * views have no field in the activity and are kept only here. unbind reverses all of this and may
 * run once: it nulls the target fields and removes every stored listener, and a second call
 * throws.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * Binds the @BindView fields of StoreUpholdActivity and sends the @OnClick ids to target.onClick.
 */
public class StoreUpholdActivity_ViewBinding<T extends StoreUpholdActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind fail.
   */
  protected T target;

  /**
   * Each of these keeps one clicked view so unbind can detach its listener, even when the activity
   * holds no field for that view.
   */
  private View viewStoreUpholdBusinesshoursEdit;

  private View viewOrgTv;

  private View viewInfoScManagertypeTv;

  private View viewSureTv;

  private View viewFilterFloatingLayout;

  private View viewInfoScTv1;

  private View viewInfoScTvType;

  private View viewTvLoca;

  private View viewInfoScTv3;

  private View viewLlPath;


  @UiThread
  public StoreUpholdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception that quotes the description string, so an id missing
    // from the layout fails here at construction rather than on a later click.
    target.mStoreAddressTv = Utils.findRequiredViewAsType(source, R.id.store_address_tv, "field 'mStoreAddressTv'", TextView.class);
    // Fetched as a plain View first, because the same object receives both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.store_uphold_businesshours_edit, "field 'storeUpholdBusinesshoursEdit' and method 'onClick'");
    target.storeUpholdBusinesshoursEdit = Utils.castView(view, R.id.store_uphold_businesshours_edit, "field 'storeUpholdBusinesshoursEdit'", TextView.class);
    viewStoreUpholdBusinesshoursEdit = view;
    // The debouncing listener ignores further taps until the main thread has finished with the
    // previous click, so a quick double tap calls onClick once.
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
    // Display-only views go straight into their typed field, with no listener and no stored copy.
    target.infoScShopaddrTv = Utils.findRequiredViewAsType(source, R.id.info_sc_shopaddr_tv, "field 'infoScShopaddrTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_sc_managertype_tv, "field 'infoScManagertypeTv' and method 'onClick'");
    target.infoScManagertypeTv = Utils.castView(view, R.id.info_sc_managertype_tv, "field 'infoScManagertypeTv'", TextView.class);
    viewInfoScManagertypeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scaleOperationLl = Utils.findRequiredViewAsType(source, R.id.scale_operation_ll, "field 'scaleOperationLl'", LinearLayout.class);
    target.scaleOperationTv = Utils.findRequiredViewAsType(source, R.id.scale_operation_tv, "field 'scaleOperationTv'", TextView.class);
    target.businessCategoryTv = Utils.findRequiredViewAsType(source, R.id.business_category_tv, "field 'businessCategoryTv'", TextView.class);
    target.storeUpholdIntroduceEdit = Utils.findRequiredViewAsType(source, R.id.store_uphold_introduce_edit, "field 'storeUpholdIntroduceEdit'", EditText.class);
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
    // The overlay root is both a field and a click source, so a tap on it reaches onClick with
    // this id.
    view = Utils.findRequiredView(source, R.id.filter_floating_layout, "field 'filterFloatingLayout' and method 'onClick'");
    target.filterFloatingLayout = Utils.castView(view, R.id.filter_floating_layout, "field 'filterFloatingLayout'", RelativeLayout.class);
    viewFilterFloatingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views have only a click binding; nothing in the activity receives them, so
    // the stored copy is the only reference kept.
    view = Utils.findRequiredView(source, R.id.info_sc_tv_1, "method 'onClick'");
    viewInfoScTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_sc_tv_type, "method 'onClick'");
    viewInfoScTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loca, "method 'onClick'");
    viewTvLoca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_sc_tv_3, "method 'onClick'");
    viewInfoScTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_path, "method 'onClick'");
    viewLlPath = view;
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
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's fields read null, so code still running in the activity must not
    // touch them.
    target.mStoreAddressTv = null;
    target.storeUpholdBusinesshoursEdit = null;
    target.orgTv = null;
    target.infoScShopaddrTv = null;
    target.infoScManagertypeTv = null;
    target.scaleOperationLl = null;
    target.scaleOperationTv = null;
    target.businessCategoryTv = null;
    target.storeUpholdIntroduceEdit = null;
    target.areaFilterLayout = null;
    target.filterTabLayout = null;
    target.areaFilterResult = null;
    target.areaFilterList = null;
    target.sureTv = null;
    target.filterFloatingLayout = null;

    // Listeners are removed before the references are dropped, so a click after unbind no longer
    // calls into the old activity.
    viewStoreUpholdBusinesshoursEdit.setOnClickListener(null);
    viewStoreUpholdBusinesshoursEdit = null;
    viewOrgTv.setOnClickListener(null);
    viewOrgTv = null;
    viewInfoScManagertypeTv.setOnClickListener(null);
    viewInfoScManagertypeTv = null;
    viewSureTv.setOnClickListener(null);
    viewSureTv = null;
    viewFilterFloatingLayout.setOnClickListener(null);
    viewFilterFloatingLayout = null;
    viewInfoScTv1.setOnClickListener(null);
    viewInfoScTv1 = null;
    viewInfoScTvType.setOnClickListener(null);
    viewInfoScTvType = null;
    viewTvLoca.setOnClickListener(null);
    viewTvLoca = null;
    viewInfoScTv3.setOnClickListener(null);
    viewInfoScTv3 = null;
    viewLlPath.setOnClickListener(null);
    viewLlPath = null;

    // Cleared last; the guard above depends on it.
    this.target = null;
  }
}

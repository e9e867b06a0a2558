/*
 * Connects a GsRegisterActivity to the views of its layout. The constructor finds each required
 * view under the source view, casts it to the declared widget type and stores it in the matching
 * activity field. On thirteen of those views it installs a debouncing click listener that calls
 * the activity's single onClick with the clicked view. The private view fields keep those
 * clickable views so that unbind can detach the listeners later. The expected order is construct
 * once, then unbind once: unbind nulls the activity's view fields and the stored target, and a
 * second call throws.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * T is bounded by GsRegisterActivity so the binding can assign the activity's view fields and call
 * its onClick directly. The language therefore requires those fields and onClick to be visible
 * from this package, which means none of them can be private.
 */
public class GsRegisterActivity_ViewBinding<T extends GsRegisterActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind. Its null value afterwards is the marker
   * that unbind checks to refuse a second call.
   */
  protected T target;

  /**
   * Each of these thirteen fields keeps one view that received a click listener, and each is
   * paired with a setOnClickListener(null) call in unbind. A new clickable view needs its own
   * field here, an assignment in the constructor and a clearing pair in unbind. Otherwise its
   * listener, which captures the activity, stays attached to the view.
   */
  private View view2131755897;

  private View view2131755458;

  private View view2131755463;

  private View view2131755472;

  private View view2131755476;

  private View view2131755478;

  private View view2131755485;

  private View view2131755488;

  private View view2131755500;

  private View view2131755502;

  private View view2131755506;

  private View view2131755489;

  private View view2131755503;

  @UiThread
  public GsRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that needs both a field and a listener is fetched once as a plain View. That same
    // View is then cast for the activity field and also kept raw in a private field for listener
    // cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'mCcwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.mCcwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'mCcwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    view2131755897 = view;
    // The anonymous listener captures the final target, so it keeps a reference to the activity
    // alive until unbind removes it. It passes the clicked view p0 through, so the activity's
    // onClick has to tell the thirteen sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // only need a field and get no listener, so nothing is kept for them in this class.
    target.mCcwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'mCcwbCommonTitleBarTvTitle'", TextView.class);
    // This id and the titlebar id come from the com.gallerix.y_15_self_check R class, not from the
    // app's own R class. The layout still has to contain them, or the lookup throws.
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // The spinners and the "ll" containers below are bound only as fields. Any selection handling
    // or showing and hiding of these rows has to be set up by the activity itself.
    target.spinnerEnterpriseType = Utils.findRequiredViewAsType(source, R.id.spinner_enterprise_type, "field 'spinnerEnterpriseType'", Spinner.class);
    target.tvWhether1 = Utils.findRequiredViewAsType(source, R.id.tv_whether1, "field 'tvWhether1'", TextView.class);
    target.spinnerWhether1 = Utils.findRequiredViewAsType(source, R.id.spinner_whether1, "field 'spinnerWhether1'", Spinner.class);
    target.llWhether1 = Utils.findRequiredViewAsType(source, R.id.ll_whether1, "field 'llWhether1'", LinearLayout.class);
    target.spinnerWhether2 = Utils.findRequiredViewAsType(source, R.id.spinner_whether2, "field 'spinnerWhether2'", Spinner.class);
    target.llWhether2 = Utils.findRequiredViewAsType(source, R.id.ll_whether2, "field 'llWhether2'", LinearLayout.class);
    target.tvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tv_business_license, "field 'tvBusinessLicense'", TextView.class);
    target.spinnerBusinessLicense = Utils.findRequiredViewAsType(source, R.id.spinner_business_license, "field 'spinnerBusinessLicense'", Spinner.class);
    target.etBusinessLicense = Utils.findRequiredViewAsType(source, R.id.et_business_license, "field 'etBusinessLicense'", EditText.class);
    target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'etEnterpriseName'", EditText.class);
    target.etManageSite = Utils.findRequiredViewAsType(source, R.id.et_manage_site, "field 'etManageSite'", EditText.class);
    target.tvLongitude = Utils.findRequiredViewAsType(source, R.id.tv_longitude, "field 'tvLongitude'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    // tvLocation is cast to ImageView despite its prefix. The layout element under this id must
    // therefore be an ImageView, or castView throws here.
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", ImageView.class);
    view2131755458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLatitude = Utils.findRequiredViewAsType(source, R.id.tv_latitude, "field 'tvLatitude'", TextView.class);
    target.spinnerProvinceDiscern = Utils.findRequiredViewAsType(source, R.id.spinner_province_discern, "field 'spinnerProvinceDiscern'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_regulator, "field 'tvRegulator' and method 'onClick'");
    target.tvRegulator = Utils.castView(view, R.id.tv_regulator, "field 'tvRegulator'", TextView.class);
    view2131755463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPrincipal = Utils.findRequiredViewAsType(source, R.id.et_principal, "field 'etPrincipal'", EditText.class);
    target.etMailbox = Utils.findRequiredViewAsType(source, R.id.et_mailbox, "field 'etMailbox'", EditText.class);
    target.etLinkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'etLinkman'", EditText.class);
    target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'etContactNumber'", EditText.class);
    target.ivDetailedStatement = Utils.findRequiredViewAsType(source, R.id.iv_detailed_statement, "field 'ivDetailedStatement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_detailed_statement, "field 'llDetailedStatement' and method 'onClick'");
    target.llDetailedStatement = Utils.castView(view, R.id.ll_detailed_statement, "field 'llDetailedStatement'", LinearLayout.class);
    view2131755472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBusinessPattern = Utils.findRequiredViewAsType(source, R.id.tv_business_pattern, "field 'tvBusinessPattern'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_to_run, "field 'tvChooseToRun' and method 'onClick'");
    target.tvChooseToRun = Utils.castView(view, R.id.tv_choose_to_run, "field 'tvChooseToRun'", TextView.class);
    view2131755476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBusinessPattern = Utils.findRequiredViewAsType(source, R.id.ll_business_pattern, "field 'llBusinessPattern'", LinearLayout.class);
    target.tvProductionVariety = Utils.findRequiredViewAsType(source, R.id.tv_production_variety, "field 'tvProductionVariety'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_varieties, "field 'tvSelectVarieties' and method 'onClick'");
    target.tvSelectVarieties = Utils.castView(view, R.id.tv_select_varieties, "field 'tvSelectVarieties'", TextView.class);
    view2131755478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spinnerLicenseType = Utils.findRequiredViewAsType(source, R.id.spinner_license_type, "field 'spinnerLicenseType'", Spinner.class);
    // apinnerLicenseTypeCy is bound under an id spelled the same way. Renaming either the field or
    // the id requires changing both strings and the field reference in unbind together.
    target.apinnerLicenseTypeCy = Utils.findRequiredViewAsType(source, R.id.apinner_license_type_cy, "field 'apinnerLicenseTypeCy'", Spinner.class);
    target.etLicenseMark = Utils.findRequiredViewAsType(source, R.id.et_license_mark, "field 'etLicenseMark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_license_validity, "field 'tvLicenseValidity' and method 'onClick'");
    // This clickable view is cast to EditText, the same as the issuing-date and approved-date
    // fields below. Their clicks still go to onClick with the EditText as the argument.
    target.tvLicenseValidity = Utils.castView(view, R.id.tv_license_validity, "field 'tvLicenseValidity'", EditText.class);
    view2131755485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_issuing_date, "field 'tvLicenseIssuingDate' and method 'onClick'");
    target.tvLicenseIssuingDate = Utils.castView(view, R.id.tv_license_issuing_date, "field 'tvLicenseIssuingDate'", EditText.class);
    view2131755488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLicenseIssuingDate = Utils.findRequiredViewAsType(source, R.id.ll_license_issuing_date, "field 'llLicenseIssuingDate'", LinearLayout.class);
    target.ivOpenPhotos = Utils.findRequiredViewAsType(source, R.id.iv_open_photos, "field 'ivOpenPhotos'", ImageView.class);
    target.spinnerApprovedTypeSc = Utils.findRequiredViewAsType(source, R.id.spinner_approved_type_sc, "field 'spinnerApprovedTypeSc'", Spinner.class);
    target.spinnerApprovedTypeLt = Utils.findRequiredViewAsType(source, R.id.spinner_approved_type_lt, "field 'spinnerApprovedTypeLt'", Spinner.class);
    target.spinnerApprovedTypeCy = Utils.findRequiredViewAsType(source, R.id.spinner_approved_type_cy, "field 'spinnerApprovedTypeCy'", Spinner.class);
    target.spinnerApprovedTypeXs = Utils.findRequiredViewAsType(source, R.id.spinner_approved_type_xs, "field 'spinnerApprovedTypeXs'", Spinner.class);
    // tvApprovedMark is an EditText despite its prefix. Code in the activity that reads it gets
    // the EditText API.
    target.tvApprovedMark = Utils.findRequiredViewAsType(source, R.id.tv_approved_mark, "field 'tvApprovedMark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_approved_validity, "field 'tvApprovedValidity' and method 'onClick'");
    target.tvApprovedValidity = Utils.castView(view, R.id.tv_approved_validity, "field 'tvApprovedValidity'", EditText.class);
    view2131755500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approved_issuing_date, "field 'tvApprovedIssuingDate' and method 'onClick'");
    target.tvApprovedIssuingDate = Utils.castView(view, R.id.tv_approved_issuing_date, "field 'tvApprovedIssuingDate'", EditText.class);
    view2131755502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivApprovedPhotos = Utils.findRequiredViewAsType(source, R.id.iv_approved_photos, "field 'ivApprovedPhotos'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_gs, "field 'tvRegisterGs' and method 'onClick'");
    target.tvRegisterGs = Utils.castView(view, R.id.tv_register_gs, "field 'tvRegisterGs'", TextView.class);
    view2131755506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_open_photos only gets a listener and has no activity field. The view2131755489 field is
    // therefore the binding's only reference to it, and unbind clears its listener but has no
    // activity field to null for it.
    view = Utils.findRequiredView(source, R.id.ll_open_photos, "method 'onClick'");
    view2131755489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_approved_photos is handled like ll_open_photos above: it has a listener only, with the
    // view kept in view2131755503 solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_approved_photos, "method 'onClick'");
    view2131755503 = view;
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
    // A null target means unbind already ran. A second call therefore throws IllegalStateException
    // instead of touching fields that have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field removes the activity's strong references to its views. The views can then
    // be collected even if the activity object lives on. Only fields set in the constructor appear
    // here, so the two photo rows bound just by listener have no entry.
    target.mCcwbCommonTitleBarLayoutLeft = null;
    target.mCcwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.spinnerEnterpriseType = null;
    target.tvWhether1 = null;
    target.spinnerWhether1 = null;
    target.llWhether1 = null;
    target.spinnerWhether2 = null;
    target.llWhether2 = null;
    target.tvBusinessLicense = null;
    target.spinnerBusinessLicense = null;
    target.etBusinessLicense = null;
    target.etEnterpriseName = null;
    target.etManageSite = null;
    target.tvLongitude = null;
    target.tvLocation = null;
    target.tvLatitude = null;
    target.spinnerProvinceDiscern = null;
    target.tvRegulator = null;
    target.etPrincipal = null;
    target.etMailbox = null;
    target.etLinkman = null;
    target.etContactNumber = null;
    target.ivDetailedStatement = null;
    target.llDetailedStatement = null;
    target.tvBusinessPattern = null;
    target.tvChooseToRun = null;
    target.llBusinessPattern = null;
    target.tvProductionVariety = null;
    target.tvSelectVarieties = null;
    target.spinnerLicenseType = null;
    target.apinnerLicenseTypeCy = null;
    target.etLicenseMark = null;
    target.tvLicenseValidity = null;
    target.tvLicenseIssuingDate = null;
    target.llLicenseIssuingDate = null;
    target.ivOpenPhotos = null;
    target.spinnerApprovedTypeSc = null;
    target.spinnerApprovedTypeLt = null;
    target.spinnerApprovedTypeCy = null;
    target.spinnerApprovedTypeXs = null;
    target.tvApprovedMark = null;
    target.tvApprovedValidity = null;
    target.tvApprovedIssuingDate = null;
    target.ivApprovedPhotos = null;
    target.tvRegisterGs = null;

    // Each stored view drops its listener, which held the activity through the captured target,
    // and then the field itself is cleared. These calls expect every stored view to be non-null,
    // which holds after the constructor has returned normally.
    view2131755897.setOnClickListener(null);
    view2131755897 = null;
    view2131755458.setOnClickListener(null);
    view2131755458 = null;
    view2131755463.setOnClickListener(null);
    view2131755463 = null;
    view2131755472.setOnClickListener(null);
    view2131755472 = null;
    view2131755476.setOnClickListener(null);
    view2131755476 = null;
    view2131755478.setOnClickListener(null);
    view2131755478 = null;
    view2131755485.setOnClickListener(null);
    view2131755485 = null;
    view2131755488.setOnClickListener(null);
    view2131755488 = null;
    view2131755500.setOnClickListener(null);
    view2131755500 = null;
    view2131755502.setOnClickListener(null);
    view2131755502 = null;
    view2131755506.setOnClickListener(null);
    view2131755506 = null;
    view2131755489.setOnClickListener(null);
    view2131755489 = null;
    view2131755503.setOnClickListener(null);
    view2131755503 = null;

    // Clearing target last is what arms the check at the top for the next call. Clearing it
    // earlier would not change this call's outcome, because the method works on a local copy.
    this.target = null;
  }
}

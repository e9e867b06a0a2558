/*
 * Looks up the register screen's views in a source view, writes them into fields of an
 * NxRegisterActivity, and routes clicks on six of them to that activity's onClick. It then undoes
 * all of that in unbind. Views that get a click listener are also kept in this object's own
 * fields. unbind clears the target's fields first and still needs those references to detach the
 * listeners. The constructor must finish before any of the target's view fields are read, and
 * unbind may run only once.
 */
package cn.mellavan.ningxia.activity;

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
 * T is bounded to NxRegisterActivity so the constructor can assign its view fields and call its
 * onClick without casts. The binding keeps a strong reference to the target until unbind.
 */
public class NxRegisterActivity_ViewBinding<T extends NxRegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener after the target's ed_regist_jyyt field has
   * been cleared. The next five fields play the same role for their own views.
   */
  private View edRegistJyytView;

  private View orgTvView;

  private View orgTv2View;

  private View orgTv3View;

  private View filterFloatingLayoutView;

  private View sureTvView;

  /**
   * Must run on the main thread. Every lookup is a required one, so a layout that lacks one of
   * these ids, or holds a view of another class than the one named, stops binding with an
   * exception rather than leaving a null field. The quoted strings only feed that exception's
   * message.
   */
  @UiThread
  public NxRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.edRegistEntname = Utils.findRequiredViewAsType(source, R.id.ed_regist_entname, "field 'edRegistEntname'", EditText.class);
    target.edRegistRegcode = Utils.findRequiredViewAsType(source, R.id.ed_regist_regcode, "field 'edRegistRegcode'", EditText.class);
    target.ed_regist_lxr = Utils.findRequiredViewAsType(source, R.id.ed_regist_lxr, "field 'ed_regist_lxr'", EditText.class);
    // Though named like a TextView, this field is cast to EditText, so the layout must declare an
    // EditText under tv_regist_phone_tv.
    target.tvRegistPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_regist_phone_tv, "field 'tvRegistPhoneTv'", EditText.class);
    target.edRegistAddr = Utils.findRequiredViewAsType(source, R.id.ed_regist_addr, "field 'edRegistAddr'", EditText.class);
    // Views that are both bound and clickable are first fetched as a plain View. The same
    // reference can then be cast for the field, saved for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.ed_regist_jyyt, "field 'ed_regist_jyyt' and method 'onClick'");
    target.ed_regist_jyyt = Utils.castView(view, R.id.ed_regist_jyyt, "field 'ed_regist_jyyt'", TextView.class);
    edRegistJyytView = view;
    // Each listener forwards the clicked view to the target's single onClick, which therefore has
    // to tell the six clickable views apart by the view it receives. The debouncing base class
    // drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_tv, "field 'orgTv' and method 'onClick'");
    target.orgTv = Utils.castView(view, R.id.org_tv, "field 'orgTv'", TextView.class);
    orgTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_tv_2, "field 'orgTv2' and method 'onClick'");
    target.orgTv2 = Utils.castView(view, R.id.org_tv_2, "field 'orgTv2'", TextView.class);
    orgTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_tv_3, "field 'orgTv3' and method 'onClick'");
    target.orgTv3 = Utils.castView(view, R.id.org_tv_3, "field 'orgTv3'", TextView.class);
    orgTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRegistPass = Utils.findRequiredViewAsType(source, R.id.tv_regist_pass, "field 'tvRegistPass'", TextView.class);
    target.edRegistPass = Utils.findRequiredViewAsType(source, R.id.ed_regist_pass, "field 'edRegistPass'", EditText.class);
    target.edRegistPassAgain = Utils.findRequiredViewAsType(source, R.id.ed_regist_pass_again, "field 'edRegistPassAgain'", EditText.class);
    // The register control is bound as a MaterialRippleLayout wrapper, not as a button, and gets
    // no listener here.
    target.btnRegist = Utils.findRequiredViewAsType(source, R.id.btn_regist, "field 'btnRegist'", MaterialRippleLayout.class);
    target.filterTabLayout = Utils.findRequiredViewAsType(source, R.id.filter_tab_layout, "field 'filterTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.filter_floating_layout, "field 'filterFloatingLayout' and method 'onClick'");
    target.filterFloatingLayout = Utils.castView(view, R.id.filter_floating_layout, "field 'filterFloatingLayout'", RelativeLayout.class);
    filterFloatingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.areaFilterResult = Utils.findRequiredViewAsType(source, R.id.area_filter_result, "field 'areaFilterResult'", LinearLayout.class);
    target.areaFilterList = Utils.findRequiredViewAsType(source, R.id.area_filter_list, "field 'areaFilterList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.button_submit = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'button_submit'", TextView.class);
    target.regist_ll3 = Utils.findRequiredViewAsType(source, R.id.regist_ll3, "field 'regist_ll3'", LinearLayout.class);
    target.regist_ll4 = Utils.findRequiredViewAsType(source, R.id.regist_ll4, "field 'regist_ll4'", LinearLayout.class);
    target.tv_btn_code_ocr = Utils.findRequiredViewAsType(source, R.id.tv_btn_code_ocr, "field 'tv_btn_code_ocr'", ImageView.class);
  }

  /**
   * Releases the target's views so the activity no longer points at them. Any override must call
   * this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarTvTitle = null;
    target.edRegistEntname = null;
    target.edRegistRegcode = null;
    target.ed_regist_lxr = null;
    target.tvRegistPhoneTv = null;
    target.edRegistAddr = null;
    target.ed_regist_jyyt = null;
    target.orgTv = null;
    target.orgTv2 = null;
    target.orgTv3 = null;
    target.tvRegistPass = null;
    target.edRegistPass = null;
    target.edRegistPassAgain = null;
    target.btnRegist = null;
    target.filterTabLayout = null;
    target.filterFloatingLayout = null;
    target.areaFilterResult = null;
    target.areaFilterList = null;
    target.sureTv = null;
    target.button_submit = null;
    target.regist_ll3 = null;
    target.regist_ll4 = null;
    target.tv_btn_code_ocr = null;

    // Listeners are removed through the saved references, because the target's fields were already
    // nulled above. Without this step the views would keep anonymous listeners that hold the
    // target.
    edRegistJyytView.setOnClickListener(null);
    edRegistJyytView = null;
    orgTvView.setOnClickListener(null);
    orgTvView = null;
    orgTv2View.setOnClickListener(null);
    orgTv2View = null;
    orgTv3View.setOnClickListener(null);
    orgTv3View = null;
    filterFloatingLayoutView.setOnClickListener(null);
    filterFloatingLayoutView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;

    // Clearing target last makes a later unbind call fail the null check above with an
    // IllegalStateException.
    this.target = null;
  }
}

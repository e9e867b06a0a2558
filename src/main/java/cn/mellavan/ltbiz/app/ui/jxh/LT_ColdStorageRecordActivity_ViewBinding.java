/*
 * Connects the cold-storage record screen to its layout. The constructor looks up each required
 * view by id and stores it in the matching field of the target activity. For clickable views it
 * installs a debouncing listener that forwards to the target's single onClick. unbind reverses
 * this by nulling the target's fields, removing the listeners and dropping the target, so the
 * constructor must have run, on the UI thread, before unbind is called.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class LT_ColdStorageRecordActivity_ViewBinding<T extends LT_ColdStorageRecordActivity> implements Unbinder {
  /**
   * The activity being bound; it is set in the constructor and cleared at the end of unbind, which
   * is how a second unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are kept here as well as on the target, so unbind can still detach their
   * listeners after the target's fields have been nulled.
   */
  private View foodColdStorageSelfView;

  private View foodColdStorageOrg1View;

  private View foodColdStorageOrg2View;

  private View foodColdStorageOrg3View;

  private View foodColdStorageSearchView;

  private View foodColdStorageCommitTextView;

  /**
   * The location view has no target field, so this reference is the only way unbind can reach it
   * to remove its listener.
   */
  private View foodColdStorageLocationView;

  @UiThread
  public LT_ColdStorageRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is found once, cast
    // for the field, saved to its private reference, and then given the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given type; the quoted string names the field in that error.
    target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
    target.food_cold_storage_code = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_code, "field 'food_cold_storage_code'", EditText.class);
    target.food_cold_storage_name = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_name, "field 'food_cold_storage_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.food_cold_storage_self, "field 'food_cold_storage_self' and method 'onClick'");
    target.food_cold_storage_self = Utils.castView(view, R.id.food_cold_storage_self, "field 'food_cold_storage_self'", TextView.class);
    foodColdStorageSelfView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick once. Every clickable view here shares the
    // target's one onClick, which must tell them apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.food_cold_storage_bah = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_bah, "field 'food_cold_storage_bah'", EditText.class);
    view = Utils.findRequiredView(source, R.id.food_cold_storage_org1, "field 'food_cold_storage_org1' and method 'onClick'");
    target.food_cold_storage_org1 = Utils.castView(view, R.id.food_cold_storage_org1, "field 'food_cold_storage_org1'", TextView.class);
    foodColdStorageOrg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_cold_storage_org2, "field 'food_cold_storage_org2' and method 'onClick'");
    target.food_cold_storage_org2 = Utils.castView(view, R.id.food_cold_storage_org2, "field 'food_cold_storage_org2'", TextView.class);
    foodColdStorageOrg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_cold_storage_org3, "field 'food_cold_storage_org3' and method 'onClick'");
    target.food_cold_storage_org3 = Utils.castView(view, R.id.food_cold_storage_org3, "field 'food_cold_storage_org3'", TextView.class);
    foodColdStorageOrg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.food_cold_storage_addr = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_addr, "field 'food_cold_storage_addr'", EditText.class);
    target.food_cold_storage_type = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_type, "field 'food_cold_storage_type'", EditText.class);
    target.food_cold_storage_cap = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_cap, "field 'food_cold_storage_cap'", EditText.class);
    target.food_cold_storage_com = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_com, "field 'food_cold_storage_com'", EditText.class);
    target.food_cold_storage_fzr = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_fzr, "field 'food_cold_storage_fzr'", EditText.class);
    target.food_cold_storage_lxr = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_lxr, "field 'food_cold_storage_lxr'", EditText.class);
    target.food_cold_storage_phone = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_phone, "field 'food_cold_storage_phone'", EditText.class);
    // latlon is bound as a TextView, unlike the EditText input fields around it, and it gets no
    // listener.
    target.food_cold_storage_latlon = Utils.findRequiredViewAsType(source, R.id.food_cold_storage_latlon, "field 'food_cold_storage_latlon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.food_cold_storage_search, "field 'food_cold_storage_search' and method 'onClick'");
    target.food_cold_storage_search = Utils.castView(view, R.id.food_cold_storage_search, "field 'food_cold_storage_search'", TextView.class);
    foodColdStorageSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_cold_storage_commit_text, "field 'food_cold_storage_commit_text' and method 'onClick'");
    target.food_cold_storage_commit_text = Utils.castView(view, R.id.food_cold_storage_commit_text, "field 'food_cold_storage_commit_text'", TextView.class);
    foodColdStorageCommitTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the listener is wired here. Because the lookup is still required, a layout without this
    // id fails at bind time even though the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.food_cold_storage_location, "method 'onClick'");
    foodColdStorageLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so calling unbind twice throws here instead of working on
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from keeping references to the bound views after
    // unbinding.
    target.ccwb_common_title_bar_tv_title = null;
    target.food_cold_storage_code = null;
    target.food_cold_storage_name = null;
    target.food_cold_storage_self = null;
    target.food_cold_storage_bah = null;
    target.food_cold_storage_org1 = null;
    target.food_cold_storage_org2 = null;
    target.food_cold_storage_org3 = null;
    target.food_cold_storage_addr = null;
    target.food_cold_storage_type = null;
    target.food_cold_storage_cap = null;
    target.food_cold_storage_com = null;
    target.food_cold_storage_fzr = null;
    target.food_cold_storage_lxr = null;
    target.food_cold_storage_phone = null;
    target.food_cold_storage_latlon = null;
    target.food_cold_storage_search = null;
    target.food_cold_storage_commit_text = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // holds the target, which would otherwise stay reachable from any view that outlives it.
    foodColdStorageSelfView.setOnClickListener(null);
    foodColdStorageSelfView = null;
    foodColdStorageOrg1View.setOnClickListener(null);
    foodColdStorageOrg1View = null;
    foodColdStorageOrg2View.setOnClickListener(null);
    foodColdStorageOrg2View = null;
    foodColdStorageOrg3View.setOnClickListener(null);
    foodColdStorageOrg3View = null;
    foodColdStorageSearchView.setOnClickListener(null);
    foodColdStorageSearchView = null;
    foodColdStorageCommitTextView.setOnClickListener(null);
    foodColdStorageCommitTextView = null;
    foodColdStorageLocationView.setOnClickListener(null);
    foodColdStorageLocationView = null;

    this.target = null;
  }
}

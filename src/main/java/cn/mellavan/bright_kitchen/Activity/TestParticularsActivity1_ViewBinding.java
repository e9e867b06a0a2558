/*
 * Binds TestParticularsActivity1's views. The constructor looks up each id in the source view,
 * casts it and stores it in the matching field, and it sends clicks on the title bar's left area
 * to the activity's onClick. unbind reverses this by clearing the fields and the listener, and it
 * can succeed only once per binding.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class TestParticularsActivity1_ViewBinding<T extends TestParticularsActivity1> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View titleBarLeftView;

  @UiThread
  public TestParticularsActivity1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and the method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    titleBarLeftView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.testParticularsTv1 = Utils.findRequiredViewAsType(source, R.id.test_particulars_tv1, "field 'testParticularsTv1'", TextView.class);
    target.testParticularsTv2 = Utils.findRequiredViewAsType(source, R.id.test_particulars_tv2, "field 'testParticularsTv2'", TextView.class);
    target.particularsTv1 = Utils.findRequiredViewAsType(source, R.id.particulars_tv1, "field 'particularsTv1'", TextView.class);
    target.particularsTv2 = Utils.findRequiredViewAsType(source, R.id.particulars_tv2, "field 'particularsTv2'", TextView.class);
    target.particularsIv1 = Utils.findRequiredViewAsType(source, R.id.particulars_iv1, "field 'particularsIv1'", TextView.class);
    target.particularsIv2 = Utils.findRequiredViewAsType(source, R.id.particulars_iv2, "field 'particularsIv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.testParticularsTv1 = null;
    target.testParticularsTv2 = null;
    target.particularsTv1 = null;
    target.particularsTv2 = null;
    target.particularsIv1 = null;
    target.particularsIv2 = null;

    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;

    // Clearing target last makes it the marker the guard above checks.
    this.target = null;
  }
}

/*
 * Connects ImageText_listActivity's annotated fields to their views by id and sends clicks on the
 * title bar's left layout to the activity's onClick. Binding happens once in the constructor, and
 * unbind undoes it once; a second call throws.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

import com.github.barteksc.pdfviewer.PDFView;

public class ImageText_listActivity_ViewBinding<T extends ImageText_listActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable view so unbind can detach its listener after the field itself is cleared.
   */
  private View view2131755897;

  @UiThread
  public ImageText_listActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so layout
    // mismatches surface at bind time.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    view2131755897 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first one has
    // been handled, so one tap sends a single progress save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    // The PDF viewer is looked up and cast in one step; a layout with another widget type under
    // this id fails here.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    target.pageTv1 = Utils.findRequiredViewAsType(source, R.id.pageTv1, "field 'pageTv1'", TextView.class);
    target.pageTv = Utils.findRequiredViewAsType(source, R.id.pageTv, "field 'pageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared last in unbind, so a second call hits this check instead of failing on a
    // null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.pdfView = null;
    target.pageTv1 = null;
    target.pageTv = null;

    // The listener is removed so the kept view no longer refers to the activity once the binding
    // is cleared.
    view2131755897.setOnClickListener(null);
    view2131755897 = null;

    this.target = null;
  }
}

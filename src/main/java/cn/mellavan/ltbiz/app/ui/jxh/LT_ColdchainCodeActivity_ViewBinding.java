/*
 * Connects the cold-chain code screen to its layout in the same way as the cold-storage binding:
 * it finds each required view, stores it on the target and wires events that call back into the
 * activity. Four text views forward debounced clicks to onClick. The code image gets a long-click
 * listener that returns the activity's longClick result. unbind clears the six fields, then the
 * five listeners, then the target.
 */
package cn.mellavan.ltbiz.app.ui.jxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallerix.y_15_self_check.R;

/**
 * This follows the same pattern as the other bindings, but ids come from two R classes.
 * toolbar_right_btn uses com.gallerix.y_15_self_check.R, and the rest use
 * cn.mellavan.scbiz.app.ui.R. A moved id must be changed in the matching class.
 */
public class LT_ColdchainCodeActivity_ViewBinding<T extends LT_ColdchainCodeActivity> implements Unbinder {
  /**
   * Cleared last in unbind; a null here marks the binding as already released.
   */
  protected T target;

  private View toolbarRightBtnView;

  private View tvGetCodeView;

  private View tvConnectPrinterView;

  private View commitmentPostTvView;

  /**
   * Held so that unbind can remove the long-click listener; it is the same view object that is
   * stored in target.codephoto.
   */
  private View codephotoView;

  @UiThread
  public LT_ColdchainCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbar_right_btn' and method 'onClick'");
    target.toolbar_right_btn = Utils.castView(view, R.id.toolbar_right_btn, "field 'toolbar_right_btn'", TextView.class);
    toolbarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwb_common_title_bar_tv_title = Utils.findRequiredViewAsType(source, cn.mellavan.scbiz.app.ui.R.id.ccwb_common_title_bar_tv_title, "field 'ccwb_common_title_bar_tv_title'", TextView.class);
    view = Utils.findRequiredView(source, cn.mellavan.scbiz.app.ui.R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, cn.mellavan.scbiz.app.ui.R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.mellavan.scbiz.app.ui.R.id.tv_connect_printer, "field 'tv_connect_printer' and method 'onClick'");
    target.tv_connect_printer = Utils.castView(view, cn.mellavan.scbiz.app.ui.R.id.tv_connect_printer, "field 'tv_connect_printer'", TextView.class);
    tvConnectPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.mellavan.scbiz.app.ui.R.id.commitment_post_tv, "field 'commitment_post_tv' and method 'onClick'");
    target.commitment_post_tv = Utils.castView(view, cn.mellavan.scbiz.app.ui.R.id.commitment_post_tv, "field 'commitment_post_tv'", TextView.class);
    commitmentPostTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.mellavan.scbiz.app.ui.R.id.codephoto, "field 'codephoto' and method 'longClick'");
    target.codephoto = Utils.castView(view, cn.mellavan.scbiz.app.ui.R.id.codephoto, "field 'codephoto'", ImageView.class);
    codephotoView = view;
    // This is a plain long-click listener with no debouncing. Returning true from longClick marks
    // the press as handled; returning false leaves it unconsumed for the view's own handling.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.longClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_right_btn = null;
    target.ccwb_common_title_bar_tv_title = null;
    target.tv_get_code = null;
    target.tv_connect_printer = null;
    target.commitment_post_tv = null;
    target.codephoto = null;

    toolbarRightBtnView.setOnClickListener(null);
    toolbarRightBtnView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvConnectPrinterView.setOnClickListener(null);
    tvConnectPrinterView = null;
    commitmentPostTvView.setOnClickListener(null);
    commitmentPostTvView = null;
    // This view carries a long-click listener rather than a click one, so the long-click setter is
    // what detaches it.
    codephotoView.setOnLongClickListener(null);
    codephotoView = null;

    this.target = null;
  }
}

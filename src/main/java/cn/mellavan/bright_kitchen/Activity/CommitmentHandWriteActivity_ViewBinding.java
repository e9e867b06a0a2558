/*
 * Wires views from a layout into fields of a CommitmentHandWriteActivity and sends clicks on four
 * of them to its onClick, then undoes all of it in unbind. The constructor looks up each view by
 * id in source. A required id that is absent throws, and the quoted text names the field or
 * method. Each clickable view is also kept in a private field, because unbind must reach it again
 * to remove its listener. unbind may run only once per binding.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.bright_kitchen.widget.HandWriteView;
import cn.mellavan.scbiz.app.ui.R;

public class CommitmentHandWriteActivity_ViewBinding<T extends CommitmentHandWriteActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null value here is how a second unbind is detected.
   */
  protected T target;

  /**
   * These four references exist only so unbind can detach their click listeners.
   */
  private View viewTitleBarLeft;

  private View viewHandWritePost;

  private View viewHandWriteClear;

  private View viewHandWritePreview;

  @UiThread
  public CommitmentHandWriteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the same view needs both a typed field
    // and a click listener; plain fields use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    viewTitleBarLeft = view;
    // All four listeners forward the clicked view to the one onClick, which must tell them apart
    // by id; the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    // This id and titlebar come from a different R class than the others, so the layout must hold
    // views with ids from both.
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    target.foodCommonTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_tv, "field 'foodCommonTitleBarRightTv'", TextView.class);
    target.foodCommonTitleBarRightImage = Utils.findRequiredViewAsType(source, R.id.food_common_title_bar_right_image, "field 'foodCommonTitleBarRightImage'", ImageView.class);
    target.commonTitleBarLayoutRight = Utils.findRequiredViewAsType(source, R.id.common_title_bar_layout_right, "field 'commonTitleBarLayoutRight'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.gallerix.y_15_self_check.R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.handwriteImg = Utils.findRequiredViewAsType(source, R.id.handwrite_img, "field 'handwriteImg'", ImageView.class);
    target.handwriteWrite = Utils.findRequiredViewAsType(source, R.id.handwrite_write, "field 'handwriteWrite'", HandWriteView.class);
    view = Utils.findRequiredView(source, R.id.hand_write_clear, "field 'handWriteClear' and method 'onClick'");
    target.handWriteClear = Utils.castView(view, R.id.hand_write_clear, "field 'handWriteClear'", TextView.class);
    viewHandWriteClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_write_post, "field 'handWritePost' and method 'onClick'");
    target.handWritePost = Utils.castView(view, R.id.hand_write_post, "field 'handWritePost'", TextView.class);
    viewHandWritePost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The preview view has no field on the activity, so viewHandWritePreview is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.hand_write_preview, "method 'onClick'");
    viewHandWritePreview = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.toolbarRightBtn = null;
    target.foodCommonTitleBarRightTv = null;
    target.foodCommonTitleBarRightImage = null;
    target.commonTitleBarLayoutRight = null;
    target.titlebar = null;
    target.handwriteImg = null;
    target.handwriteWrite = null;
    target.handWriteClear = null;
    target.handWritePost = null;

    // Listeners are removed before the references are dropped, so the views no longer point at the
    // activity through them.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewHandWriteClear.setOnClickListener(null);
    viewHandWriteClear = null;
    viewHandWritePost.setOnClickListener(null);
    viewHandWritePost = null;
    viewHandWritePreview.setOnClickListener(null);
    viewHandWritePreview = null;

    this.target = null;
  }
}

/*
 * Wires OnlineExerciseActivity's fields to views found in the given source view and routes clicks
 * on the left title-bar layout to target.onClick. unbind undoes all of it. The constructor must
 * run on the UI thread before the activity reads these fields. unbind nulls each field, detaches
 * the click listener and clears target, so a second unbind call throws IllegalStateException.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

public class OnlineExerciseActivity_ViewBinding<T extends OnlineExerciseActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the left title-bar view so unbind can still detach its click listener after the target's
   * own field for it has been nulled.
   */
  private View view2131755897;

  @UiThread
  public OnlineExerciseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The left layout is both a bound field and a click source, so it is looked up once with
    // findRequiredView and then cast. A missing id or a wrong view type throws with the quoted
    // description in the message.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    view2131755897 = view;
    // DebouncingOnClickListener ignores further clicks until its pending reset runs on the main
    // thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.onlineExerciseTv = Utils.findRequiredViewAsType(source, R.id.online_exercise_tv, "field 'onlineExerciseTv'", TextView.class);
    target.online_exercise_tv_type = Utils.findRequiredViewAsType(source, R.id.online_exercise_tv_type, "field 'online_exercise_tv_type'", TextView.class);
    target.onlineExerciseVp = Utils.findRequiredViewAsType(source, R.id.online_exercise_vp, "field 'onlineExerciseVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.onlineExerciseTv = null;
    target.online_exercise_tv_type = null;
    target.onlineExerciseVp = null;

    // The listener is cleared before the reference is dropped, so the view no longer holds the
    // anonymous listener, which captures target.
    view2131755897.setOnClickListener(null);
    view2131755897 = null;

    this.target = null;
  }
}

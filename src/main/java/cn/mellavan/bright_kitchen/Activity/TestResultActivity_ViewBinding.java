/*
 * Connects TestResultActivity's layout to its fields. The back layout gets a debouncing listener
 * that forwards to target.onClick. The header texts, summary counts and the three RecyclerViews
 * with their labels are looked up as required views. unbind nulls every field, detaches the one
 * listener and clears target, so it can run only once.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mellavan.scbiz.app.ui.R;

/**
 * Binds the result header, the three answer grids and their labels, and routes the back click to
 * target.onClick.
 */
public class TestResultActivity_ViewBinding<T extends TestResultActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back layout so unbind can remove its listener; it is the only view with a click
   * binding here.
   */
  private View view2131755897;

  @UiThread
  public TestResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back layout is both stored in a field and given a listener, so it is fetched as a plain
    // View and cast separately.
    view = Utils.findRequiredView(source, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft' and method 'onClick'");
    target.ccwbCommonTitleBarLayoutLeft = Utils.castView(view, R.id.ccwb_common_title_bar_layout_left, "field 'ccwbCommonTitleBarLayoutLeft'", LinearLayout.class);
    view2131755897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are display only and are fetched directly into typed fields; any missing
    // id throws here, before the screen is used.
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_title_bar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    target.firmNameTv = Utils.findRequiredViewAsType(source, R.id.firm_name_tv, "field 'firmNameTv'", TextView.class);
    target.testNameTv = Utils.findRequiredViewAsType(source, R.id.test_name_tv, "field 'testNameTv'", TextView.class);
    target.testResultTv = Utils.findRequiredViewAsType(source, R.id.test_result_tv, "field 'testResultTv'", TextView.class);
    target.testScoreTv = Utils.findRequiredViewAsType(source, R.id.test_score_tv, "field 'testScoreTv'", TextView.class);
    target.allTopicTv = Utils.findRequiredViewAsType(source, R.id.all_topic_tv, "field 'allTopicTv'", TextView.class);
    target.yesTopicTv = Utils.findRequiredViewAsType(source, R.id.yes_topic_tv, "field 'yesTopicTv'", TextView.class);
    target.accuracyTv = Utils.findRequiredViewAsType(source, R.id.accuracy_tv, "field 'accuracyTv'", TextView.class);
    target.singleTopicTv = Utils.findRequiredViewAsType(source, R.id.single_topic_tv, "field 'singleTopicTv'", TextView.class);
    target.singleTopicRv = Utils.findRequiredViewAsType(source, R.id.single_topic_rv, "field 'singleTopicRv'", RecyclerView.class);
    target.singleChoiceTv = Utils.findRequiredViewAsType(source, R.id.single_choice_tv, "field 'singleChoiceTv'", TextView.class);
    target.singleChoiceRv = Utils.findRequiredViewAsType(source, R.id.single_choice_rv, "field 'singleChoiceRv'", RecyclerView.class);
    target.multipleChoiceTv = Utils.findRequiredViewAsType(source, R.id.multiple_choice_tv, "field 'multipleChoiceTv'", TextView.class);
    target.multipleChoiceRv = Utils.findRequiredViewAsType(source, R.id.multiple_choice_rv, "field 'multipleChoiceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarLayoutLeft = null;
    target.ccwbCommonTitleBarTvTitle = null;
    target.firmNameTv = null;
    target.testNameTv = null;
    target.testResultTv = null;
    target.testScoreTv = null;
    target.allTopicTv = null;
    target.yesTopicTv = null;
    target.accuracyTv = null;
    target.singleTopicTv = null;
    target.singleTopicRv = null;
    target.singleChoiceTv = null;
    target.singleChoiceRv = null;
    target.multipleChoiceTv = null;
    target.multipleChoiceRv = null;

    // Detaching the listener stops a late tap from reaching the released activity.
    view2131755897.setOnClickListener(null);
    view2131755897 = null;

    // Cleared last so that the guard above works.
    this.target = null;
  }
}

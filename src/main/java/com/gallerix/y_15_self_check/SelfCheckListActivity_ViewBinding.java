/*
 * Copies the list screen's title text, the record radio group with its four radio buttons and the
 * pull-to-load-more list into the activity's fields, and clears them again on unbind. The
 * constructor must run after the activity's content view holds these ids. Unbind nulls each field
 * and drops the target, so each binding can be unbound only once.
 */
package com.gallerix.y_15_self_check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * Binds SelfCheckListActivity's views to its fields.
 */
public class SelfCheckListActivity_ViewBinding<T extends SelfCheckListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as spent.
   */
  protected T target;

  @UiThread
  public SelfCheckListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has another view type, and the quoted text names
    // the field in that error.
    target.ccwbCommonTitleBarTvTitle = Utils.findRequiredViewAsType(source, R.id.ccwb_common_titleBar_tv_title, "field 'ccwbCommonTitleBarTvTitle'", TextView.class);
    // The group is looked up under record_rbtn, so that id in the layout must stay on the
    // RadioGroup.
    target.recordRg = Utils.findRequiredViewAsType(source, R.id.record_rbtn, "field 'recordRg'", RadioGroup.class);
    target.recordLiutongRbtn = Utils.findRequiredViewAsType(source, R.id.record_liutong_rbtn, "field 'recordLiutongRbtn'", RadioButton.class);
    target.recordShengchanRbtn = Utils.findRequiredViewAsType(source, R.id.record_shengchan_rbtn, "field 'recordShengchanRbtn'", RadioButton.class);
    target.recordCanyinRbtn = Utils.findRequiredViewAsType(source, R.id.record_canyin_rbtn, "field 'recordCanyinRbtn'", RadioButton.class);
    target.recordNongchanpinRbtn = Utils.findRequiredViewAsType(source, R.id.record_nongchanpin_rbtn, "field 'recordNongchanpinRbtn'", RadioButton.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ccwbCommonTitleBarTvTitle = null;
    target.recordRg = null;
    target.recordLiutongRbtn = null;
    target.recordShengchanRbtn = null;
    target.recordCanyinRbtn = null;
    target.recordNongchanpinRbtn = null;
    target.pullLoadMoreRecyclerView = null;

    this.target = null;
  }
}

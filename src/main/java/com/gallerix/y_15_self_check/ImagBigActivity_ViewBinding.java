/*
 * ButterKnife view binding that finds the required imgBig ImageView in the source view and assigns
 * it to the target activity; unbind clears that field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.gallerix.y_15_self_check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds ImagBigActivity's image view.
 */
public class ImagBigActivity_ViewBinding<T extends ImagBigActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImagBigActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgBig = Utils.findRequiredViewAsType(source, R.id.imgBig, "field 'imgBig'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBig = null;

    this.target = null;
  }
}

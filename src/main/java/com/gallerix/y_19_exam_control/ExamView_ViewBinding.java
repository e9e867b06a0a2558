/*
 * Connects one question page's sixteen views to ExamView's fields at construction and nulls them
 * all on unbind. After unbind, the binding cannot be reused.
 */
package com.gallerix.y_19_exam_control;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds one question page: the title, the four options with their labels and rows, and the
 * right-answer panel.
 */
public class ExamView_ViewBinding<T extends ExamView> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding is already spent.
   */
  protected T target;

  /**
   * Must run on the UI thread after the page layout has been inflated into source. Any missing or
   * mistyped id throws at once, and the error names the field.
   */
  @UiThread
  public ExamView_ViewBinding(T target, View source) {
    this.target = target;

    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    // Each option uses three views in the same pattern, tvNameTabN, tvTabN and llTabN, for N from
    // 1 to 4, so a fifth option would need three more ids and fields.
    target.tvNameTab1 = Utils.findRequiredViewAsType(source, R.id.tv_name_tab1, "field 'tvNameTab1'", TextView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.llTab1 = Utils.findRequiredViewAsType(source, R.id.ll_tab1, "field 'llTab1'", LinearLayout.class);
    target.tvNameTab2 = Utils.findRequiredViewAsType(source, R.id.tv_name_tab2, "field 'tvNameTab2'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.llTab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab2, "field 'llTab2'", LinearLayout.class);
    target.tvNameTab3 = Utils.findRequiredViewAsType(source, R.id.tv_name_tab3, "field 'tvNameTab3'", TextView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    target.llTab3 = Utils.findRequiredViewAsType(source, R.id.ll_tab3, "field 'llTab3'", LinearLayout.class);
    target.tvNameTab4 = Utils.findRequiredViewAsType(source, R.id.tv_name_tab4, "field 'tvNameTab4'", TextView.class);
    target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tvTab4'", TextView.class);
    target.llTab4 = Utils.findRequiredViewAsType(source, R.id.ll_tab4, "field 'llTab4'", LinearLayout.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    // The result panel and its text are spelled reslut to match the layout ids, so the spelling
    // must change in both places together.
    target.llReslut = Utils.findRequiredViewAsType(source, R.id.ll_reslut, "field 'llReslut'", LinearLayout.class);
    target.tvReslutTrue = Utils.findRequiredViewAsType(source, R.id.tv_reslut_true, "field 'tvReslutTrue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQuestionTitle = null;
    target.tvNameTab1 = null;
    target.tvTab1 = null;
    target.llTab1 = null;
    target.tvNameTab2 = null;
    target.tvTab2 = null;
    target.llTab2 = null;
    target.tvNameTab3 = null;
    target.tvTab3 = null;
    target.llTab3 = null;
    target.tvNameTab4 = null;
    target.tvTab4 = null;
    target.llTab4 = null;
    target.tvQuestionType = null;
    target.llReslut = null;
    target.tvReslutTrue = null;

    // Dropping the target last lets the guard above detect reuse.
    this.target = null;
  }
}

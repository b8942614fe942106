/*
 * Fills a MineGradeAdapter row holder with its period label and grade chip container by id. unbind
 * clears both fields and throws if called a second time.
 */
package com.ralridor.teachinginteraction_student.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.view.FluidLayout;

public class MineGradeAdapter$ViewHolder_ViewBinding<T extends MineGradeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MineGradeAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    //查找R.id.tv_grade控件并以TextView类型进行强转赋值给target.tvGrade，之后所有相关的tvGrade都可操控该控件
    target.tvGrade = finder.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // Both lookups are required, so a layout without either id fails at bind time rather than
    // leaving a null field.
    target.fluidLayout = finder.findRequiredViewAsType(source, R.id.fluidLayout, "field 'fluidLayout'", FluidLayout.class);
  }

  /**
   * <br/>解绑方法
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGrade = null;
    target.fluidLayout = null;

    this.target = null;
  }
}

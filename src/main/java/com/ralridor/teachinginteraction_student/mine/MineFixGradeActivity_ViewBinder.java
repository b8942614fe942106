/*
 * Butter Knife binder for MineFixGradeActivity: bind returns a MineFixGradeActivity_ViewBinding
 * for target and source as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineFixGradeActivity_ViewBinder implements ViewBinder<MineFixGradeActivity> {
  @Override
  public Unbinder bind(Finder finder, MineFixGradeActivity target, Object source) {
    return new MineFixGradeActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife binder for MineFixGenderActivity: bind returns a MineFixGenderActivity_ViewBinding
 * for target and source as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineFixGenderActivity_ViewBinder implements ViewBinder<MineFixGenderActivity> {
  @Override
  public Unbinder bind(Finder finder, MineFixGenderActivity target, Object source) {
    return new MineFixGenderActivity_ViewBinding<>(target, finder, source);
  }
}

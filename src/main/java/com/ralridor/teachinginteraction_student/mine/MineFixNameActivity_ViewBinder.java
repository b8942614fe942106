/*
 * Butter Knife binder for MineFixNameActivity: bind returns a MineFixNameActivity_ViewBinding for
 * target and source as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineFixNameActivity_ViewBinder implements ViewBinder<MineFixNameActivity> {
  @Override
  public Unbinder bind(Finder finder, MineFixNameActivity target, Object source) {
    return new MineFixNameActivity_ViewBinding<>(target, finder, source);
  }
}

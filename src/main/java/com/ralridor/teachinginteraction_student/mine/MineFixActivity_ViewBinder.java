/*
 * Lets ButterKnife bind a MineFixActivity by returning a new MineFixActivity_ViewBinding built
 * from the target, finder and source.
 */
package com.ralridor.teachinginteraction_student.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineFixActivity_ViewBinder implements ViewBinder<MineFixActivity> {
  @Override
  public Unbinder bind(Finder finder, MineFixActivity target, Object source) {
    return new MineFixActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Hands ButterKnife the binding for MineMoreActivity: bind returns a new
 * MineMoreActivity_ViewBinding built from the activity, finder and source.
 */
package com.ralridor.teachinginteraction_student.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineMoreActivity_ViewBinder implements ViewBinder<MineMoreActivity> {
  @Override public Unbinder bind(Finder finder, MineMoreActivity target, Object source) {
    return new MineMoreActivity_ViewBinding<>(target, finder, source);
  }
}

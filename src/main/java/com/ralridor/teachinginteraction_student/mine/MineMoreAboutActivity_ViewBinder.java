/*
 * Hands ButterKnife the binding for MineMoreAboutActivity: bind returns a new
 * MineMoreAboutActivity_ViewBinding built from the activity, finder and source.
 */
package com.ralridor.teachinginteraction_student.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineMoreAboutActivity_ViewBinder implements ViewBinder<MineMoreAboutActivity> {
  @Override public Unbinder bind(Finder finder, MineMoreAboutActivity target, Object source) {
    return new MineMoreAboutActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Hands ButterKnife the binding for MineFixSchoolActivity: bind returns a new
 * MineFixSchoolActivity_ViewBinding built from the activity, finder and source.
 */
package com.ralridor.teachinginteraction_student.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineFixSchoolActivity_ViewBinder implements ViewBinder<MineFixSchoolActivity> {
  @Override public Unbinder bind(Finder finder, MineFixSchoolActivity target, Object source) {
    return new MineFixSchoolActivity_ViewBinding<>(target, finder, source);
  }
}

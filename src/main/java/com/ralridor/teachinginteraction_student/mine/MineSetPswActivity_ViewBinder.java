/*
 * Connects ButterKnife to MineSetPswActivity: bind hands the activity, finder and view source to a
 * new MineSetPswActivity_ViewBinding, which does every lookup and is returned as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineSetPswActivity_ViewBinder implements ViewBinder<com.ralridor.teachinginteraction_student.mine.MineSetPswActivity> {
  @Override
  public Unbinder bind(final Finder finder, final com.ralridor.teachinginteraction_student.mine.MineSetPswActivity target, Object source) {
    return new com.ralridor.teachinginteraction_student.mine.MineSetPswActivity_ViewBinding<>(target, finder, source);
  }
}

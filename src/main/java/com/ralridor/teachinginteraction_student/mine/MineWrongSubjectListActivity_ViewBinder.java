/*
 * Hooks MineWrongSubjectListActivity into ButterKnife: bind builds a
 * MineWrongSubjectListActivity_ViewBinding for the given target, finder and source and returns it,
 * so the bindings can later be released through unbind().
 */
package com.ralridor.teachinginteraction_student.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineWrongSubjectListActivity_ViewBinder implements ViewBinder<com.ralridor.teachinginteraction_student.mine.MineWrongSubjectListActivity> {
  @Override
  public Unbinder bind(final Finder finder, final com.ralridor.teachinginteraction_student.mine.MineWrongSubjectListActivity target,
      Object source) {
    return new com.ralridor.teachinginteraction_student.mine.MineWrongSubjectListActivity_ViewBinding<>(target, finder, source);
  }
}

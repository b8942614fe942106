/*
 * Lets ButterKnife bind a TeachersShareActivity: bind builds a TeachersShareActivity_ViewBinding,
 * whose constructor does the view lookups, and returns it as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeachersShareActivity_ViewBinder implements ViewBinder<TeachersShareActivity> {
  @Override
  public Unbinder bind(Finder finder, TeachersShareActivity target, Object source) {
    return new TeachersShareActivity_ViewBinding<>(target, finder, source);
  }
}

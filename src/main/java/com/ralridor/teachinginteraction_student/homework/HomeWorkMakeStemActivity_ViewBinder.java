/*
 * Gives ButterKnife a binding for HomeWorkMakeStemActivity: bind builds a
 * HomeWorkMakeStemActivity_ViewBinding that looks up the target's views from source through
 * finder, and returns it as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.homework;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeWorkMakeStemActivity_ViewBinder implements ViewBinder<HomeWorkMakeStemActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeWorkMakeStemActivity target, Object source) {
    return new HomeWorkMakeStemActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates a HomeWorkMoreInfoGroupActivity_ViewBinding for the given target and source and returns
 * it as the Unbinder that later releases those bindings.
 */
package com.ralridor.teachinginteraction_student.homework;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeWorkMoreInfoGroupActivity_ViewBinder implements ViewBinder<HomeWorkMoreInfoGroupActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeWorkMoreInfoGroupActivity target, Object source) {
    return new HomeWorkMoreInfoGroupActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the view binding for a HomeWorkDetailGroupActivity target and its source, returning it
 * as the Unbinder that the caller later uses to release the bindings.
 */
package com.ralridor.teachinginteraction_student.homework;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeWorkDetailGroupActivity_ViewBinder implements ViewBinder<HomeWorkDetailGroupActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeWorkDetailGroupActivity target, Object source) {
    return new HomeWorkDetailGroupActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the object that binds ScienceActivity's views and click handler, and returns it so the
 * caller can unbind later.
 */
package com.ralridor.teachinginteraction_student.mynews.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScienceActivity_ViewBinder implements ViewBinder<ScienceActivity> {
  @Override
  public Unbinder bind(Finder finder, ScienceActivity target, Object source) {
    return new ScienceActivity_ViewBinding<>(target, finder, source);
  }
}

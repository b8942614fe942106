/*
 * Creates a CourseFragment_ViewBinding for the fragment and source, and returns it as the Unbinder
 * the fragment calls when its view goes away.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseFragment_ViewBinder implements ViewBinder<CourseFragment> {
  @Override public Unbinder bind(Finder finder, CourseFragment target, Object source) {
    return new CourseFragment_ViewBinding<>(target, finder, source);
  }
}

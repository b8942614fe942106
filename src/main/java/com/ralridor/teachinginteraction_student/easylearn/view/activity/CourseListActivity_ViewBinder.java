/*
 * Creates the view binding for a CourseListActivity and passes the finder and source through, so
 * its views and clicks get looked up.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseListActivity_ViewBinder implements ViewBinder<CourseListActivity> {
  @Override public Unbinder bind(Finder finder, CourseListActivity target, Object source) {
    return new CourseListActivity_ViewBinding<>(target, finder, source);
  }
}

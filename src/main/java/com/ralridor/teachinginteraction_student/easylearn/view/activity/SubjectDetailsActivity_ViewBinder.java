/*
 * Supplies the binding for a SubjectDetailsActivity: bind constructs a
 * SubjectDetailsActivity_ViewBinding, which does the view lookups and is returned as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubjectDetailsActivity_ViewBinder implements ViewBinder<SubjectDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, SubjectDetailsActivity target, Object source) {
    return new SubjectDetailsActivity_ViewBinding<>(target, finder, source);
  }
}

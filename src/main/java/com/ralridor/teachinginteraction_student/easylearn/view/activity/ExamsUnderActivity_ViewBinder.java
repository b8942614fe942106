/*
 * Hands an ExamsUnderActivity to ExamsUnderActivity_ViewBinding, whose constructor binds the views
 * and click handler and returns the Unbinder.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExamsUnderActivity_ViewBinder implements ViewBinder<ExamsUnderActivity> {
  @Override public Unbinder bind(Finder finder, ExamsUnderActivity target, Object source) {
    return new ExamsUnderActivity_ViewBinding<>(target, finder, source);
  }
}

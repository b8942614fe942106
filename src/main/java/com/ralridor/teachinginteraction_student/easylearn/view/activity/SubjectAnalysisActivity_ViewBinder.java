/*
 * Butter Knife entry point for the activity: bind only builds a
 * SubjectAnalysisActivity_ViewBinding for the target, finder and source.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubjectAnalysisActivity_ViewBinder implements ViewBinder<SubjectAnalysisActivity> {
  @Override
  public Unbinder bind(Finder finder, SubjectAnalysisActivity target, Object source) {
    return new SubjectAnalysisActivity_ViewBinding<>(target, finder, source);
  }
}

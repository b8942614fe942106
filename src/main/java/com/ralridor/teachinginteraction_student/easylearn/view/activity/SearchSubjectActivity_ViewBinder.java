/*
 * Lets ButterKnife bind a SearchSubjectActivity by returning a new
 * SearchSubjectActivity_ViewBinding built from the target, the finder and source.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchSubjectActivity_ViewBinder implements ViewBinder<SearchSubjectActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchSubjectActivity target, Object source) {
    return new SearchSubjectActivity_ViewBinding<>(target, finder, source);
  }
}

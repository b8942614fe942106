/*
 * Hands a DetailPageActivity to DetailPageActivity_ViewBinding, whose constructor does the view
 * lookups and returns the Unbinder that later clears them.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailPageActivity_ViewBinder implements ViewBinder<DetailPageActivity> {
  @Override public Unbinder bind(Finder finder, DetailPageActivity target, Object source) {
    return new DetailPageActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Supplies the Butter Knife entry point for DataDetailsActivity: bind passes the finder, activity
 * and view source to a new DataDetailsActivity_ViewBinding and returns it as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.mynews.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class  DataDetailsActivity_ViewBinder implements ViewBinder<DataDetailsActivity> {
  @Override public Unbinder bind(Finder finder, DataDetailsActivity target, Object source) {
    return new DataDetailsActivity_ViewBinding<>(target, finder, source);
  }
}

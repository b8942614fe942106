/*
 * Lets ButterKnife bind a ClusteredActivity by creating a ClusteredActivity_ViewBinding and
 * returning it as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClusteredActivity_ViewBinder implements ViewBinder<ClusteredActivity> {
  @Override public Unbinder bind(Finder finder, ClusteredActivity target, Object source) {
    return new ClusteredActivity_ViewBinding<>(target, finder, source);
  }
}

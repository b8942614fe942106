/*
 * ButterKnife view-binder factory: bind wraps the target activity, finder and source in a
 * HomeWorkDetailActivity_ViewBinding and returns it as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.homework;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeWorkDetailActivity_ViewBinder implements ViewBinder<HomeWorkDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeWorkDetailActivity target, Object source) {
    return new HomeWorkDetailActivity_ViewBinding<>(target, finder, source);
  }
}

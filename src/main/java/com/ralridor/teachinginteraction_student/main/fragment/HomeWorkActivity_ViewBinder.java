/*
 * ButterKnife entry point for HomeWorkActivity: bind returns a new HomeWorkActivity_ViewBinding
 * for the target, finder and source, which also acts as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeWorkActivity_ViewBinder implements ViewBinder<HomeWorkActivity> {
  @Override public Unbinder bind(Finder finder, HomeWorkActivity target, Object source) {
    return new HomeWorkActivity_ViewBinding<>(target, finder, source);
  }
}

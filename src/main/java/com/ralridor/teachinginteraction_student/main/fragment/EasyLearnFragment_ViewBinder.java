/*
 * ButterKnife entry point for EasyLearnFragment: bind wraps the target, finder and source in a new
 * EasyLearnFragment_ViewBinding and returns it as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EasyLearnFragment_ViewBinder implements ViewBinder<EasyLearnFragment> {
  @Override public Unbinder bind(Finder finder, EasyLearnFragment target, Object source) {
    return new EasyLearnFragment_ViewBinding<>(target, finder, source);
  }
}

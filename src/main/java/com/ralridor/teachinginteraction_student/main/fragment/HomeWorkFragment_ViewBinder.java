/*
 * Hands ButterKnife a HomeWorkFragment_ViewBinding for the fragment, returned as the Unbinder used
 * in onDestroyView.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeWorkFragment_ViewBinder implements ViewBinder<HomeWorkFragment> {
  @Override public Unbinder bind(Finder finder, HomeWorkFragment target, Object source) {
    return new HomeWorkFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * ButterKnife binder for FragmentQuestionType6 whose bind call returns a
 * FragmentQuestionType6_ViewBinding that looks up and assigns its annotated views.
 */
package com.ralridor.teachinginteraction_student.homework.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentQuestionType6_ViewBinder implements ViewBinder<FragmentQuestionType6> {
  @Override public Unbinder bind(final Finder finder, final FragmentQuestionType6 target,
      Object source) {
    return new FragmentQuestionType6_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife binder for FragmentQuestionType4 that creates the binding object, which does all
 * view lookups in its constructor and is returned as the Unbinder that clears them.
 */
package com.ralridor.teachinginteraction_student.homework.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentQuestionType4_ViewBinder implements ViewBinder<com.ralridor.teachinginteraction_student.homework.fragment.FragmentQuestionType4> {
  @Override
  public Unbinder bind(final Finder finder, final com.ralridor.teachinginteraction_student.homework.fragment.FragmentQuestionType4 target, Object source) {
    return new FragmentQuestionType4_ViewBinding<>(target, finder, source);
  }
}

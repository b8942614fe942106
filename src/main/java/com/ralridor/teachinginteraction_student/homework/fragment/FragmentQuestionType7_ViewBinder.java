/*
 * Creates the view binding for a FragmentQuestionType7: bind hands the finder, target and source
 * to a new FragmentQuestionType7_ViewBinding.
 */
package com.ralridor.teachinginteraction_student.homework.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FragmentQuestionType7_ViewBinder implements ViewBinder<FragmentQuestionType7> {
  @Override public Unbinder bind(Finder finder, FragmentQuestionType7 target, Object source) {
    return new FragmentQuestionType7_ViewBinding<>(target, finder, source);
  }
}

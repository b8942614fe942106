/*
 * Creates the binding for ChooseSchoolFragment from the finder and source, and returns it as an
 * Unbinder for later teardown.
 */
package com.ralridor.teachinginteraction_student.mynews.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseSchoolFragment_ViewBinder implements ViewBinder<ChooseSchoolFragment> {
  @Override
  public Unbinder bind(Finder finder, ChooseSchoolFragment target, Object source) {
    return new ChooseSchoolFragment_ViewBinding<>(target, finder, source);
  }
}

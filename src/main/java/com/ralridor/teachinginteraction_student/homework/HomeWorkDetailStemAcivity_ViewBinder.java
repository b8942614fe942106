/*
 * Gives ButterKnife the binder for HomeWorkDetailStemAcivity; bind creates a
 * HomeWorkDetailStemAcivity_ViewBinding, whose constructor does all lookups and listener setup and
 * which the caller later unbinds.
 */
package com.ralridor.teachinginteraction_student.homework;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeWorkDetailStemAcivity_ViewBinder implements ViewBinder<HomeWorkDetailStemAcivity> {
  @Override
  public Unbinder bind(Finder finder, HomeWorkDetailStemAcivity target, Object source) {
    return new HomeWorkDetailStemAcivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Builds the binding for ActivationCodeFragment from the finder and source; the returned Unbinder
 * later clears those views.
 */
package com.ralridor.teachinginteraction_student.mynews.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivationCodeFragment_ViewBinder implements ViewBinder<ActivationCodeFragment> {
  @Override
  public Unbinder bind(Finder finder, ActivationCodeFragment target, Object source) {
    return new ActivationCodeFragment_ViewBinding<>(target, finder, source);
  }
}

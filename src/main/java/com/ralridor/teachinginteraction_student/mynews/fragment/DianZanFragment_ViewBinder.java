/*
 * Creates the binding that fills DianZanFragment's list and empty-text views, and returns it as
 * the Unbinder for later teardown.
 */
package com.ralridor.teachinginteraction_student.mynews.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DianZanFragment_ViewBinder implements ViewBinder<DianZanFragment> {
  @Override
  public Unbinder bind(Finder finder, DianZanFragment target, Object source) {
    return new DianZanFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife hook for DataBaseFragment: bind passes the target, finder and source to a new
 * DataBaseFragment_ViewBinding and returns it as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class DataBaseFragment_ViewBinder implements ViewBinder<DataBaseFragment> {
  @Override
  public Unbinder bind(Finder finder, DataBaseFragment target, Object source) {
    return new DataBaseFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Connects GroupHomeWorkFragment to its view bindings: bind builds a
 * GroupHomeWorkFragment_ViewBinding, which looks up the views, and returns it as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.group.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupHomeWorkFragment_ViewBinder implements ViewBinder<GroupHomeWorkFragment> {
  @Override public Unbinder bind(Finder finder, GroupHomeWorkFragment target, Object source) {
    return new GroupHomeWorkFragment_ViewBinding<>(target, finder, source);
  }
}

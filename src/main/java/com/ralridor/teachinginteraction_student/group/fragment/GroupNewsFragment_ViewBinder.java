/*
 * Connects GroupNewsFragment to its view bindings by building a GroupNewsFragment_ViewBinding in
 * bind and returning it as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.group.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupNewsFragment_ViewBinder implements ViewBinder<GroupNewsFragment> {
  @Override public Unbinder bind(Finder finder, GroupNewsFragment target, Object source) {
    return new GroupNewsFragment_ViewBinding<>(target, finder, source);
  }
}

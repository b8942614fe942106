/*
 * Lets Butter Knife bind GroupInfoActivity by creating a GroupInfoActivity_ViewBinding for the
 * given target, finder and source.
 */
package com.ralridor.teachinginteraction_student.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupInfoActivity_ViewBinder implements ViewBinder<GroupInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, GroupInfoActivity target, Object source) {
    return new GroupInfoActivity_ViewBinding<>(target, finder, source);
  }
}

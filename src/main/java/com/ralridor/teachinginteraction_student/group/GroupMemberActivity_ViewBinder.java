/*
 * Lets Butter Knife bind GroupMemberActivity by creating a GroupMemberActivity_ViewBinding for the
 * given target, finder and source.
 */
package com.ralridor.teachinginteraction_student.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupMemberActivity_ViewBinder implements ViewBinder<GroupMemberActivity> {
  @Override
  public Unbinder bind(Finder finder, GroupMemberActivity target, Object source) {
    return new GroupMemberActivity_ViewBinding<>(target, finder, source);
  }
}

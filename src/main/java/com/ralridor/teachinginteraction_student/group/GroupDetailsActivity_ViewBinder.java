/*
 * Supplies the binding for a GroupDetailsActivity by constructing a
 * GroupDetailsActivity_ViewBinding, which binds the views in its constructor and serves as the
 * Unbinder.
 */
package com.ralridor.teachinginteraction_student.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupDetailsActivity_ViewBinder implements ViewBinder<GroupDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, GroupDetailsActivity target, Object source) {
    return new GroupDetailsActivity_ViewBinding<>(target, finder, source);
  }
}

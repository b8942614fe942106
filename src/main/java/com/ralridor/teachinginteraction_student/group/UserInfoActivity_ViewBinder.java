/*
 * Supplies ButterKnife with a binder for UserInfoActivity that creates a
 * UserInfoActivity_ViewBinding, which does the actual view lookups and listener wiring.
 */
package com.ralridor.teachinginteraction_student.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserInfoActivity_ViewBinder implements ViewBinder<UserInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, UserInfoActivity target, Object source) {
    return new UserInfoActivity_ViewBinding<>(target, finder, source);
  }
}

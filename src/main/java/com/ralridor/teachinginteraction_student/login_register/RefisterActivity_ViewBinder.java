/*
 * ButterKnife binder for RefisterActivity: bind creates a RefisterActivity_ViewBinding for the
 * target from the given finder and source.
 */
package com.ralridor.teachinginteraction_student.login_register;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefisterActivity_ViewBinder implements ViewBinder<RefisterActivity> {
  @Override public Unbinder bind(Finder finder, RefisterActivity target, Object source) {
    return new RefisterActivity_ViewBinding<>(target, finder, source);
  }
}

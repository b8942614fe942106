/*
 * Gives ButterKnife the binder for ResetPasswordActivity by constructing a
 * ResetPasswordActivity_ViewBinding, whose constructor does all the lookups and whose unbind
 * releases them.
 */
package com.ralridor.teachinginteraction_student.login_register;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResetPasswordActivity_ViewBinder implements ViewBinder<ResetPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, ResetPasswordActivity target, Object source) {
    return new ResetPasswordActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * ButterKnife entry point: bind hands target, finder and source to
 * DynamicLoginActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.login_register;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DynamicLoginActivity_ViewBinder implements ViewBinder<DynamicLoginActivity> {
  @Override
  public Unbinder bind(Finder finder, DynamicLoginActivity target, Object source) {
    return new DynamicLoginActivity_ViewBinding<>(target, finder, source);
  }
}

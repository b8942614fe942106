/*
 * Supplies ButterKnife's binder for ServiceActivity by constructing a ServiceActivity_ViewBinding
 * from the activity, finder and source and returning it as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.login_register;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceActivity_ViewBinder implements ViewBinder<ServiceActivity> {
  @Override
  public Unbinder bind(Finder finder, ServiceActivity target, Object source) {
    return new ServiceActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a binding for HomeWorkMoreInfoActivity: bind returns a new
 * HomeWorkMoreInfoActivity_ViewBinding built from target, finder and source, which serves as the
 * Unbinder.
 */
package com.ralridor.teachinginteraction_student.homework;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeWorkMoreInfoActivity_ViewBinder implements ViewBinder<HomeWorkMoreInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeWorkMoreInfoActivity target, Object source) {
    return new HomeWorkMoreInfoActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * ButterKnife entry point for MaterialFrament: bind returns a new MaterialFrament_ViewBinding for
 * the target, finder and source, used as its Unbinder.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MaterialFrament_ViewBinder implements ViewBinder<MaterialFrament> {
  @Override public Unbinder bind(Finder finder, MaterialFrament target, Object source) {
    return new MaterialFrament_ViewBinding<>(target, finder, source);
  }
}

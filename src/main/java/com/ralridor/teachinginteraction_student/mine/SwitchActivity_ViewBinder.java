/*
 * Supplies the binder for SwitchActivity by returning a new SwitchActivity_ViewBinding for the
 * given finder and source.
 */
package com.ralridor.teachinginteraction_student.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SwitchActivity_ViewBinder implements ViewBinder<SwitchActivity> {
  @Override 
  public Unbinder bind(Finder finder, SwitchActivity target, Object source) {
    return new SwitchActivity_ViewBinding<>(target, finder, source);
  }
}

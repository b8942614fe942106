/*
 * Butter Knife entry point for MineSetPhoneStep1Activity: bind builds the binding object that
 * wires its views and click handler, and returns it as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MineSetPhoneStep1Activity_ViewBinder
    implements ViewBinder<MineSetPhoneStep1Activity> {
  @Override
  public Unbinder bind(Finder finder, MineSetPhoneStep1Activity target, Object source) {
    return new MineSetPhoneStep1Activity_ViewBinding<>(target, finder, source);
  }
}

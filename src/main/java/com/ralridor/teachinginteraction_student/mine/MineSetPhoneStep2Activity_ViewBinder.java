/*
 * Butter Knife entry point for MineSetPhoneStep2Activity: bind returns a new view binding for the
 * target, which also serves as its Unbinder.
 */
package com.ralridor.teachinginteraction_student.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MineSetPhoneStep2Activity_ViewBinder
    implements ViewBinder<MineSetPhoneStep2Activity> {
  @Override
  public Unbinder bind(Finder finder, MineSetPhoneStep2Activity target, Object source) {
    return new MineSetPhoneStep2Activity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Generated Butter Knife binder that creates the view binding for ZxingActivity.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ZxingActivity_ViewBinder implements ViewBinder<ZxingActivity> {
  /**
   * Each call returns a new binding object.
   */
  @Override
  public Unbinder bind(Finder finder, ZxingActivity target, Object source) {
    return new ZxingActivity_ViewBinding<>(target, finder, source);
  }
}

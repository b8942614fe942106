/*
 * Generated Butter Knife binder that passes binding for DownLoadHistoryActivity to its
 * view-binding class.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class DownLoadHistoryActivity_ViewBinder implements ViewBinder<DownLoadHistoryActivity> {
  /**
   * Returns a new binding for the target.
   */
  @Override
  public Unbinder bind(Finder finder, DownLoadHistoryActivity target, Object source) {
    return new DownLoadHistoryActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Builds the MineMoreHelpActivity_ViewBinding that connects the help screen's views and clicks.
 */
package com.ralridor.teachinginteraction_student.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineMoreHelpActivity_ViewBinder implements ViewBinder<MineMoreHelpActivity> {
  @Override
  public Unbinder bind(Finder finder, MineMoreHelpActivity target, Object source) {
    // The returned Unbinder is what later releases those bindings.
    return new MineMoreHelpActivity_ViewBinding<>(target, finder, source);
  }
}

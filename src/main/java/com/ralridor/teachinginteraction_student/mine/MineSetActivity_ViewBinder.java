/*
 * Builds the MineSetActivity_ViewBinding that wires the account settings views and clicks to the
 * activity.
 */
package com.ralridor.teachinginteraction_student.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineSetActivity_ViewBinder implements ViewBinder<MineSetActivity> {
  @Override
  public Unbinder bind(Finder finder, MineSetActivity target, Object source) {
    // Call unbind on the result to release them.
    return new MineSetActivity_ViewBinding<>(target, finder, source);
  }
}

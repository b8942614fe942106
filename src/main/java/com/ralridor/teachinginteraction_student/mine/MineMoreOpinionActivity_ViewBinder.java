/*
 * Builds the MineMoreOpinionActivity_ViewBinding that wires the opinion screen's views and clicks
 * to its activity.
 */
package com.ralridor.teachinginteraction_student.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineMoreOpinionActivity_ViewBinder implements ViewBinder<MineMoreOpinionActivity> {
  @Override
  public Unbinder bind(Finder finder, MineMoreOpinionActivity target, Object source) {
    // Call unbind on the result to release them.
    return new MineMoreOpinionActivity_ViewBinding<>(target, finder, source);
  }
}

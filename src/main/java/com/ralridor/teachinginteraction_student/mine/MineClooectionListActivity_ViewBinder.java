/*
 * ButterKnife's entry point for MineClooectionListActivity: bind passes the target and its view
 * source to MineClooectionListActivity_ViewBinding, which finds the views in its constructor and
 * is returned as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineClooectionListActivity_ViewBinder implements ViewBinder<MineClooectionListActivity> {
  @Override
  public Unbinder bind(Finder finder, MineClooectionListActivity target, Object source) {
    return new MineClooectionListActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a binder for DragAndDropActivity, whose bind wraps target, finder and source
 * in a DragAndDropActivity_ViewBinding that does the lookups.
 */
package com.ralridor.teachinginteraction_student.homework;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DragAndDropActivity_ViewBinder implements ViewBinder<DragAndDropActivity> {
  @Override
  public Unbinder bind(Finder finder, DragAndDropActivity target, Object source) {
    return new DragAndDropActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Connects ButterKnife to ClassRoomEnglishActivity: bind builds a
 * ClassRoomEnglishActivity_ViewBinding from the target, finder and source, and returns it as the
 * Unbinder.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassRoomEnglishActivity_ViewBinder implements ViewBinder<ClassRoomEnglishActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassRoomEnglishActivity target, Object source) {
    return new ClassRoomEnglishActivity_ViewBinding<>(target, finder, source);
  }
}

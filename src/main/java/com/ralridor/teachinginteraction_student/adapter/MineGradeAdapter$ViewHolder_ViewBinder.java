/*
 * Creates the binding object that fills the period label and grade chip container of a
 * MineGradeAdapter row holder, returned as its Unbinder.
 */
package com.ralridor.teachinginteraction_student.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <br/>  MineGradeAdapter$ViewHolder的绑定内部类，包括相关UI和绑定过程
 */
public final class MineGradeAdapter$ViewHolder_ViewBinder implements ViewBinder<MineGradeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MineGradeAdapter.ViewHolder target, Object source) {
    return new MineGradeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

/*
 * ButterKnife's entry point for MyGroupWorkAdapter.ViewHolder: bind hands the holder, finder and
 * source to a new MyGroupWorkAdapter$ViewHolder_ViewBinding and returns it as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.group.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGroupWorkAdapter$ViewHolder_ViewBinder implements ViewBinder<MyGroupWorkAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyGroupWorkAdapter.ViewHolder target, Object source) {
    return new MyGroupWorkAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the binding object that fills the view fields of an InformationAdapter row holder; bind
 * returns it as the Unbinder for that holder.
 */
package com.ralridor.teachinginteraction_student.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <br/>  InformationAdapter$ViewHolder的绑定内部类，包括相关UI和绑定过程
 */
public final class InformationAdapter$ViewHolder_ViewBinder implements ViewBinder<InformationAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InformationAdapter.ViewHolder target, Object source) {
    return new InformationAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}

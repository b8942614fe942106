/*
 * Lets ButterKnife bind ShoppingActivity by returning a new ShoppingActivity_ViewBinding for the
 * target, finder and source.
 */
package com.ralridor.teachinginteraction_student.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingActivity_ViewBinder implements ViewBinder<ShoppingActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ShoppingActivity target, Object source) {
    return new ShoppingActivity_ViewBinding<>(target, finder, source);
  }
}

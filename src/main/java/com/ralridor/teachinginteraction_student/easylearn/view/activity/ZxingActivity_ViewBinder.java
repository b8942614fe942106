/*
 * Hands ButterKnife a ZxingActivity_ViewBinding for the activity, returned as the Unbinder that
 * later releases its bound views.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZxingActivity_ViewBinder implements ViewBinder<ZxingActivity> {
  @Override public Unbinder bind(Finder finder, ZxingActivity target, Object source) {
    return new ZxingActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind a ZxingFragment: bind wraps target and source in a
 * ZxingFragment_ViewBinding, returned as the Unbinder the fragment keeps.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZxingFragment_ViewBinder implements ViewBinder<ZxingFragment> {
  @Override
  public Unbinder bind(Finder finder, ZxingFragment target, Object source) {
    return new ZxingFragment_ViewBinding<>(target, finder, source);
  }
}

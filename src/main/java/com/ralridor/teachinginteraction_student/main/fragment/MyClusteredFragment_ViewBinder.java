/*
 * Hands ButterKnife a MyClusteredFragment_ViewBinding for the fragment, returned as the Unbinder
 * that clears its bound views and click listener.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyClusteredFragment_ViewBinder implements ViewBinder<MyClusteredFragment> {
  @Override public Unbinder bind(Finder finder, MyClusteredFragment target, Object source) {
    return new MyClusteredFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Factory that ButterKnife uses for PingLunFragment; bind constructs a PingLunFragment_ViewBinding
 * from the target, finder and source.
 */
package com.ralridor.teachinginteraction_student.mynews.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PingLunFragment_ViewBinder implements ViewBinder<PingLunFragment> {
  @Override public Unbinder bind(Finder finder, PingLunFragment target, Object source) {
    return new PingLunFragment_ViewBinding<>(target, finder, source);
  }
}

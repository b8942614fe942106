/*
 * Binds ZxingFragment's scanCode text view into its field, and unbind clears it. Calling unbind a
 * second time throws.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class ZxingFragment_ViewBinding<T extends ZxingFragment> implements Unbinder {
  protected T target;

  public ZxingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.scanCode = finder.findRequiredViewAsType(source, R.id.scanCode, "field 'scanCode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null on the first unbind, so a later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scanCode = null;

    this.target = null;
  }
}

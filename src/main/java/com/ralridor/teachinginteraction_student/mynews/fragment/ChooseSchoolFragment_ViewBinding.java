/*
 * The constructor looks up R.id.list_period in the source and stores it in the fragment, failing
 * if the view is absent. unbind nulls that field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.ralridor.teachinginteraction_student.mynews.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

/**
 * Binds the period list of a ChooseSchoolFragment.
 */
public class ChooseSchoolFragment_ViewBinding<T extends ChooseSchoolFragment> implements Unbinder {
  protected T target;

  public ChooseSchoolFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.listPeriod = finder.findRequiredViewAsType(source, R.id.list_period, "field 'listPeriod'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listPeriod = null;

    this.target = null;
  }
}

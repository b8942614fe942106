/*
 * Binds the fragment's list and empty-label fields by id in the constructor, and clears them again
 * in unbind.
 */
package com.ralridor.teachinginteraction_student.mynews.fragment;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class PingLunFragment_ViewBinding<T extends PingLunFragment> implements Unbinder {
  protected T target;

  public PingLunFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.pinglunListViewId = finder.findRequiredViewAsType(source, R.id.pinglun_listView_id, "field 'pinglunListViewId'", ListView.class);
    target.dataNullId = finder.findRequiredViewAsType(source, R.id.data_null_id, "field 'dataNullId'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the fragment holding no views after unbinding.
    target.pinglunListViewId = null;
    target.dataNullId = null;

    this.target = null;
  }
}

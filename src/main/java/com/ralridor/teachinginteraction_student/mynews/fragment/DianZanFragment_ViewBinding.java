/*
 * Assigns DianZanFragment's ListView and empty-state TextView from the source, and sets both back
 * to null on unbind.
 */
package com.ralridor.teachinginteraction_student.mynews.fragment;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class DianZanFragment_ViewBinding<T extends DianZanFragment> implements Unbinder {
  protected T target;

  public DianZanFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.dianzanListViewId = finder.findRequiredViewAsType(source, R.id.dianzan_listView_id, "field 'dianzanListViewId'", ListView.class);
    target.dianzanNullId = finder.findRequiredViewAsType(source, R.id.dianzan_null_id, "field 'dianzanNullId'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one set target to null; the fragment's fields must be
    // bound again before they are used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dianzanListViewId = null;
    target.dianzanNullId = null;

    this.target = null;
  }
}

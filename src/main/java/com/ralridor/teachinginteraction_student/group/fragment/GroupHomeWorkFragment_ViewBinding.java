/*
 * Assigns the four view fields of a GroupHomeWorkFragment by looking up ids in a source view, and
 * sets them back to null in unbind.
 */
package com.ralridor.teachinginteraction_student.group.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupHomeWorkFragment_ViewBinding<T extends GroupHomeWorkFragment> implements Unbinder {
  protected T target;

  public GroupHomeWorkFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the constructor
    // throw with the quoted field name in the message.
    target.groupHomeworkListViewId = finder.findRequiredViewAsType(source, R.id.group_homework_listView_id, "field 'groupHomeworkListViewId'", RecyclerView.class);
    target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.tip = finder.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Each binding can be unbound only once, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupHomeworkListViewId = null;
    target.head = null;
    target.tip = null;
    target.refreshLayout = null;

    this.target = null;
  }
}

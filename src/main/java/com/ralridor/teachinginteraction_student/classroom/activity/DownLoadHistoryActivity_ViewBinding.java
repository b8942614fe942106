/*
 * Binds four views of DownLoadHistoryActivity to its fields by id when the object is constructed:
 * the toolbar, the list and two delete layouts. unbind sets the same four fields to null. Each
 * lookup fails at bind time if the id is missing or the view has another type. unbind drops the
 * target, so a second call throws IllegalStateException. When a view is added, the binding list
 * and the clearing list must be changed together.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class DownLoadHistoryActivity_ViewBinding<T extends DownLoadHistoryActivity> implements Unbinder {
  protected T target;

  public DownLoadHistoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.batchDelete = finder.findRequiredViewAsType(source, R.id.batch_delete, "field 'batchDelete'", LinearLayout.class);
    target.chooseDelete = finder.findRequiredViewAsType(source, R.id.choose_delete, "field 'chooseDelete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recyclerView = null;
    target.batchDelete = null;
    target.chooseDelete = null;

    this.target = null;
  }
}

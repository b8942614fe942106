/*
 * Assigns the six view fields of a ScanHistoryActivity from the given source and clears them again
 * on unbind. The constructor stores the target so that unbind can later null each field and then
 * drop the target itself.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScanHistoryActivity_ViewBinding<T extends ScanHistoryActivity> implements Unbinder {
  protected T target;

  public ScanHistoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.titleTv = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.leftImg = finder.findRequiredViewAsType(source, R.id.img_left, "field 'leftImg'", ImageView.class);
    target.rightImg = finder.findRequiredViewAsType(source, R.id.img_right, "field 'rightImg'", ImageView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.nodataTv = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'nodataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.leftImg = null;
    target.rightImg = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.nodataTv = null;

    this.target = null;
  }
}

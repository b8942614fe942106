/*
 * Binds the title, list and refresh-layout fields of ExamsUnderActivity and routes back-button
 * clicks to onViewClicked, then undoes both on unbind. The back view is kept in a field so that
 * unbind can remove its listener. A second unbind throws because the target is already null.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamsUnderActivity_ViewBinding<T extends ExamsUnderActivity> implements Unbinder {
  protected T target;

  private View topBackIdView;

  public ExamsUnderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.reFreshLayout = finder.findRequiredViewAsType(source, R.id.reFreshLayout, "field 'reFreshLayout'", SmartRefreshLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.top_back_id, "method 'onViewClicked'");
    topBackIdView = view;
    // DebouncingOnClickListener ignores a tap that comes right after another, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topTitleId = null;
    target.recyclerView = null;
    target.reFreshLayout = null;

    // Removing the listener drops its reference to the activity along with the field.
    topBackIdView.setOnClickListener(null);
    topBackIdView = null;

    this.target = null;
  }
}

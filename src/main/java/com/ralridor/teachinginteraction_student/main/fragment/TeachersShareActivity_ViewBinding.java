/*
 * Connects TeachersShareActivity's annotated fields and its back-button handler to views found in
 * the source. The constructor fills each field with a required-view lookup, which throws with a
 * message naming the field if the id is absent, and wires top_back_id to onViewClicked. unbind
 * reverses this exactly once: it nulls the fields, detaches the click listener and clears target,
 * so a second call throws. noNewsId is not handled here, so unbind leaves it set.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeachersShareActivity_ViewBinding<T extends TeachersShareActivity> implements Unbinder {
  protected T target;

  private View view2131756063;

  public TeachersShareActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.tip = finder.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.recyclerViewId = finder.findRequiredViewAsType(source, R.id.recyclerView_id, "field 'recyclerViewId'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
    view2131756063 = finder.findRequiredView(source, R.id.top_back_id, "method 'onViewClicked'");
    // DebouncingOnClickListener drops further clicks arriving in the same frame, so a double tap
    // calls onViewClicked once.
    view2131756063.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.tip = null;
    target.recyclerViewId = null;
    target.refreshLayout = null;
    target.topTitleId = null;

    view2131756063.setOnClickListener(null);
    view2131756063 = null;

    this.target = null;
  }
}

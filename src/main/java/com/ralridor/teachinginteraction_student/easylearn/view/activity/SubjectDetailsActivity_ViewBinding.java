/*
 * Binds SubjectDetailsActivity's title text and expandable list to their views and sends debounced
 * clicks on the back button to onViewClicked. unbind clears both fields, removes the back listener
 * and drops the target; a second call throws IllegalStateException.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class SubjectDetailsActivity_ViewBinding<T extends SubjectDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button only so unbind can remove its click listener.
   */
  private View view2131756063;

  public SubjectDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
    target.expandListViewId = finder.findRequiredViewAsType(source, R.id.expand_listView_id, "field 'expandListViewId'", ExpandableListView.class);
    // The back button has a click handler but no field on the target, so it is found without a
    // cast.
    view = finder.findRequiredView(source, R.id.top_back_id, "method 'onViewClicked'");
    view2131756063 = view;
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
    target.expandListViewId = null;

    view2131756063.setOnClickListener(null);
    view2131756063 = null;

    this.target = null;
  }
}

/*
 * Binds CourseListActivity's views and click handlers, and undoes this on unbind. The constructor
 * looks up each view by id and assigns it to the activity's field. It routes clicks on the title,
 * the grade label and the back button to onViewClicked, and keeps those three views so their
 * listeners can be removed later.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class CourseListActivity_ViewBinding<T extends CourseListActivity> implements Unbinder {
  protected T target;

  private View view2131755242;

  private View view2131755164;

  private View view2131756063;

  public CourseListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, so every bound view must exist
    // there.
    view = finder.findRequiredView(source, R.id.top_title_id, "field 'topTitleId' and method 'onViewClicked'");
    target.topTitleId = finder.castView(view, R.id.top_title_id, "field 'topTitleId'", TextView.class);
    view2131755242 = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sortSpinner = finder.findRequiredViewAsType(source, R.id.spinner_sort, "field 'sortSpinner'", Spinner.class);
    target.subjectSpinner = finder.findRequiredViewAsType(source, R.id.spinner_subject, "field 'subjectSpinner'", Spinner.class);
    view = finder.findRequiredView(source, R.id.spinner_grade, "field 'gradeSpinner' and method 'onViewClicked'");
    target.gradeSpinner = finder.castView(view, R.id.spinner_grade, "field 'gradeSpinner'", TextView.class);
    view2131755164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'noDataTv'", TextView.class);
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
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topTitleId = null;
    target.recyclerView = null;
    target.sortSpinner = null;
    target.subjectSpinner = null;
    target.gradeSpinner = null;
    target.noDataTv = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity through the anonymous click listeners.
    view2131755242.setOnClickListener(null);
    view2131755242 = null;
    view2131755164.setOnClickListener(null);
    view2131755164 = null;
    view2131756063.setOnClickListener(null);
    view2131756063 = null;

    this.target = null;
  }
}

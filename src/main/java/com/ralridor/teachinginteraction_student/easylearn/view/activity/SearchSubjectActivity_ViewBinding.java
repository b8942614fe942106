/*
 * Connects SearchSubjectActivity's view fields and click handler to its layout. The constructor
 * looks up each view by id, stores it in the activity, and routes both the query and cancel
 * buttons to the same onViewClicked method with the clicked view. unbind undoes every link and may
 * run only once per binding.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchSubjectActivity_ViewBinding<T extends SearchSubjectActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View queryView;

  private View cancelView;

  public SearchSubjectActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, so binding fails at once.
    target.searchContent = finder.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", EditText.class);
    target.searchContentView = finder.findRequiredViewAsType(source, R.id.searchContentView, "field 'searchContentView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty = finder.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.query, "method 'onViewClicked'");
    queryView = view;
    // The debouncing listener ignores rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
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
    // target is cleared at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchContent = null;
    target.searchContentView = null;
    target.refreshLayout = null;
    target.empty = null;

    // Removing the listeners keeps the views from calling back into the activity after unbind.
    queryView.setOnClickListener(null);
    queryView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}

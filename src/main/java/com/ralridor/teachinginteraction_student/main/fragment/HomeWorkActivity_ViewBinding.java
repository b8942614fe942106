/*
 * Connects HomeWorkActivity's annotated fields and back-button handler to views found in the
 * source, and undoes this in unbind. The constructor assigns topTitleId and smartRefreshLayout,
 * then attaches a DebouncingOnClickListener to top_back_id that calls onViewClicked. The
 * findRequired calls fail if a view is missing.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeWorkActivity_ViewBinding<T extends HomeWorkActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View topBackIdView;

  public HomeWorkActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.top_back_id, "method 'onViewClicked'");
    topBackIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topTitleId = null;
    target.smartRefreshLayout = null;

    topBackIdView.setOnClickListener(null);
    topBackIdView = null;

    this.target = null;
  }
}

/*
 * Binds EasyLearnFragment's subject list and three clickable views: the history label, the subject
 * search and the subject scan. recyclerView and historyTv become fields. All three taps go to
 * onViewClicked, which gets the tapped view and must dispatch on its id. unbind nulls the fields,
 * detaches the listeners and clears target, and throws if called again.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class EasyLearnFragment_ViewBinding<T extends EasyLearnFragment> implements Unbinder {
  protected T target;

  private View tvHistoryView;

  private View searSubjectView;

  private View scanSubjectView;

  public EasyLearnFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_history is the one clickable view that is also a field, so it is found once and cast
    // under the name historyTv.
    view = finder.findRequiredView(source, R.id.tv_history, "field 'historyTv' and method 'onViewClicked'");
    target.historyTv = finder.castView(view, R.id.tv_history, "field 'historyTv'", TextView.class);
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // searSubject and scanSubject are bound only for clicks, and their views are kept solely for
    // unbind.
    view = finder.findRequiredView(source, R.id.searSubject, "method 'onViewClicked'");
    searSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scanSubject, "method 'onViewClicked'");
    scanSubjectView = view;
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
    // Once target is null the fragment has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.historyTv = null;

    // Removing the listeners frees the target reference each anonymous listener holds.
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    searSubjectView.setOnClickListener(null);
    searSubjectView = null;
    scanSubjectView.setOnClickListener(null);
    scanSubjectView = null;

    this.target = null;
  }
}

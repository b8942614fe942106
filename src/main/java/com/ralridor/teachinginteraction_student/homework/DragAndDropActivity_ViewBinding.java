/*
 * Binds DragAndDropActivity's views and clicks. The constructor fills the activity's fields for
 * the right-hand title text, recycler view and title text, and routes clicks on the right-hand
 * text and the back button to onClick. unbind reverses this and may run only once.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class DragAndDropActivity_ViewBinding<T extends DragAndDropActivity> implements Unbinder {
  protected T target;

  private View topRightTextIdView;

  private View topBackIdView;

  public DragAndDropActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.top_right_text_id, "field 'topRightTextId' and method 'onClick'");
    target.topRightTextId = finder.castView(view, R.id.top_right_text_id, "field 'topRightTextId'", TextView.class);
    topRightTextIdView = view;
    // The debouncing listener drops repeat clicks that arrive before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
    // The back button gets only a listener and no field, so its view is kept here for unbind.
    view = finder.findRequiredView(source, R.id.top_back_id, "method 'onClick'");
    topBackIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topRightTextId = null;
    target.recyclerView = null;
    target.topTitleId = null;

    // Removing the listeners stops the views from holding the activity.
    topRightTextIdView.setOnClickListener(null);
    topRightTextIdView = null;
    topBackIdView.setOnClickListener(null);
    topBackIdView = null;

    this.target = null;
  }
}

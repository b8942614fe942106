/*
 * Links ZxingActivity's title text view and back button to its layout. The constructor finds both
 * by id, stores the title view in the activity, and routes back-button clicks to onViewClicked;
 * unbind clears both links again.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class ZxingActivity_ViewBinding<T extends ZxingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener.
   */
  private View topBackIdView;

  public ZxingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
    view = finder.findRequiredView(source, R.id.top_back_id, "method 'onViewClicked'");
    topBackIdView = view;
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
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topTitleId = null;

    topBackIdView.setOnClickListener(null);
    topBackIdView = null;

    this.target = null;
  }
}

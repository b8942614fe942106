/*
 * Connects MessageActivity's annotated view fields and its back-button click to views found in the
 * given source, and undoes that in unbind. The constructor fills the three fields and installs a
 * debouncing click listener. unbind clears them and can run only once, since it nulls the target
 * at the end.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View topBackView;

  public MessageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = finder.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.top_back_id, "method 'onClick'");
    topBackView = view;
    // Forwards to target.onClick through ButterKnife's debouncing listener, which drops repeat
    // taps that arrive in quick succession.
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
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topTitleId = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    topBackView.setOnClickListener(null);
    topBackView = null;

    this.target = null;
  }
}

/*
 * Looks up MyClusteredFragment's six annotated views by id, assigns them to its fields, and sends
 * clicks on the top-right text to onViewClicked. Unbinding reverses both.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class MyClusteredFragment_ViewBinding<T extends MyClusteredFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the fragment's field has been
   * nulled.
   */
  private View view2131755992;

  public MyClusteredFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.listView = finder.findRequiredViewAsType(source, R.id.myclustered_listView_id, "field 'listView'", ListView.class);
    target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
    View view;
    // The view is fetched once and cast separately because it serves both as a field and as a
    // click source.
    view = finder.findRequiredView(source, R.id.top_right_text_id, "field 'topRightTextId' and method 'onViewClicked'");
    target.topRightTextId = finder.castView(view, R.id.top_right_text_id, "field 'topRightTextId'", TextView.class);
    view2131755992 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topBackId = finder.findRequiredViewAsType(source, R.id.top_back_id, "field 'topBackId'", ImageView.class);
    target.searchDiscuss = finder.findRequiredViewAsType(source, R.id.select_myclustered_id, "field 'searchDiscuss'", Button.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind throws rather than clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.topTitleId = null;
    target.topRightTextId = null;
    target.topBackId = null;
    target.searchDiscuss = null;
    target.emptyView = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // class.
    view2131755992.setOnClickListener(null);
    view2131755992 = null;

    this.target = null;
  }
}

/*
 * Finds each view of ClusteredActivity by id, casts it and stores it in the activity's
 * package-visible fields, and attaches click listeners that forward to onViewClicked. The two
 * clickable views are kept in fields so that unbind can detach their listeners. unbind then nulls
 * every field and the target, so a second call throws.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class ClusteredActivity_ViewBinding<T extends ClusteredActivity> implements Unbinder {
  protected T target;

  private View view2131756064;

  private View view2131756063;

  public ClusteredActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the view is missing or has the
    // wrong type.
    target.listView = finder.findRequiredViewAsType(source, R.id.myclustered_listView_id, "field 'listView'", ListView.class);
    target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
    View view;
    // This view is fetched once and serves both as a field and as a click source, so the cast is
    // done separately.
    view = finder.findRequiredView(source, R.id.top_right_text_id, "field 'topRightTextId' and method 'onViewClicked'");
    target.topRightTextId = finder.castView(view, R.id.top_right_text_id, "field 'topRightTextId'", TextView.class);
    view2131756064 = view;
    // A DebouncingOnClickListener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchDiscuss = finder.findRequiredViewAsType(source, R.id.select_myclustered_id, "field 'searchDiscuss'", Button.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    // The back view has no activity field. It is held only in view2131756063 so its listener can
    // be cleared later.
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.topTitleId = null;
    target.topRightTextId = null;
    target.searchDiscuss = null;
    target.emptyView = null;

    view2131756064.setOnClickListener(null);
    view2131756064 = null;
    view2131756063.setOnClickListener(null);
    view2131756063 = null;

    // Clearing target makes any later unbind call hit the guard above.
    this.target = null;
  }
}

/*
 * Binds MineWrongSubjectListActivity's views for ButterKnife. The back icon and right text are
 * found, stored in the activity and given listeners that call onClick(View); title, list and
 * no-data layout are only found and cast. unbind() clears the five fields, detaches both listeners
 * and drops target, throwing if run twice.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class MineWrongSubjectListActivity_ViewBinding<T extends com.ralridor.teachinginteraction_student.mine.MineWrongSubjectListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the listeners set on these two views.
   */
  private View view2131756085;

  private View view2131756086;

  public MineWrongSubjectListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every lookup is required, so the layout must contain all five ids or binding fails with the
    // given description.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    view2131756085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131756086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // nodataView is set here, before onCreate passes it to setEmptyView.
    target.nodataView = finder.findRequiredViewAsType(source, R.id.view_nodata, "field 'nodataView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.listview = null;
    target.nodataView = null;

    view2131756085.setOnClickListener(null);
    view2131756085 = null;
    view2131756086.setOnClickListener(null);
    view2131756086 = null;

    this.target = null;
  }
}

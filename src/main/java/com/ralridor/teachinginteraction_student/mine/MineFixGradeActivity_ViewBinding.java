/*
 * Binds the grade screen of MineFixGradeActivity: the title bar's back arrow, title and right-hand
 * text, plus the list of grades. imgLeft and tvRight are fields and click targets that route to
 * onClick. tvTitle and recyclerView are plain fields. unbind nulls the four fields, removes both
 * listeners and clears target, and throws if it is called again.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class MineFixGradeActivity_ViewBinding<T extends MineFixGradeActivity> implements Unbinder {
  protected T target;

  private View imgLeftView;

  private View tvRightView;

  public MineFixGradeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // img_left is found once and used for both the field and the listener.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps inside the grade list are not bound here.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.recyclerView = null;

    // Both listeners hold target, so they are removed before the private view fields are cleared.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}

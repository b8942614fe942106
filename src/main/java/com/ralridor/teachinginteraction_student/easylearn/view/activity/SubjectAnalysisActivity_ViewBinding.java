/*
 * Wires a SubjectAnalysisActivity to its layout. The constructor looks up each required view by
 * id, stores typed references in the target's fields, and attaches debounced click listeners to
 * the right and left image views; both listeners call onViewClicked. unbind reverses this: it
 * clears the target's fields, detaches both listeners and drops the target, so a second unbind
 * call fails.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubjectAnalysisActivity_ViewBinding<T extends SubjectAnalysisActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener set on the right image view.
   */
  private View view2131756087;

  /**
   * Kept only so unbind can detach the listener set on the left image view.
   */
  private View view2131756085;

  public SubjectAnalysisActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // another type, so the layout must contain every bound view.
    target.topTitleId = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitleId'", TextView.class);
    // The right image is both a field and a click source, so it is found once and then cast,
    // rather than looked up twice.
    view = finder.findRequiredView(source, R.id.img_right, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = finder.castView(view, R.id.img_right, "field 'rightImg'", ImageView.class);
    view2131756087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameLayout = finder.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The left image has no field on the target, so it is only found and given a listener.
    view = finder.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    view2131756085 = view;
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
    // target is null only after an earlier unbind, so a repeat call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topTitleId = null;
    target.rightImg = null;
    target.frameLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view2131756087.setOnClickListener(null);
    view2131756087 = null;
    view2131756085.setOnClickListener(null);
    view2131756085 = null;

    this.target = null;
  }
}

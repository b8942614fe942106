/*
 * Looks up ActivationCodeFragment's text label and four edit fields in the source and assigns them
 * to the fragment. Clicks on both the cancel and the confirm view go to the single onViewClicked
 * method, together with the clicked view. That method must therefore tell the two apart by the
 * view it receives. unbind clears the fields and both listeners, and may run only once.
 */
package com.ralridor.teachinginteraction_student.mynews.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class ActivationCodeFragment_ViewBinding<T extends ActivationCodeFragment> implements Unbinder {
  protected T target;

  /**
   * The cancel and confirm views are kept in separate fields so that unbind can remove each
   * listener.
   */
  private View view2131755723;

  private View view2131755724;

  public ActivationCodeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.etId1 = finder.findRequiredViewAsType(source, R.id.et_id1, "field 'etId1'", EditText.class);
    target.etId2 = finder.findRequiredViewAsType(source, R.id.et_id2, "field 'etId2'", EditText.class);
    target.etId3 = finder.findRequiredViewAsType(source, R.id.et_id3, "field 'etId3'", EditText.class);
    target.etId4 = finder.findRequiredViewAsType(source, R.id.et_id4, "field 'etId4'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_cancle_id, "method 'onViewClicked'");
    view2131755723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on is what lets onViewClicked tell cancel from confirm.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure_id, "method 'onViewClicked'");
    view2131755724 = view;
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
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.etId1 = null;
    target.etId2 = null;
    target.etId3 = null;
    target.etId4 = null;

    view2131755723.setOnClickListener(null);
    view2131755723 = null;
    view2131755724.setOnClickListener(null);
    view2131755724 = null;

    this.target = null;
  }
}

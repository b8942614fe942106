/*
 * Wires MineSetPswActivity's views for ButterKnife. The constructor finds each required view in
 * source through the Finder, stores it in the matching activity field, and routes clicks on the
 * back icon, confirm text and both eye icons to onClick(View). The clickable views are also kept
 * here so unbind() can detach their listeners and clear every field it set.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class MineSetPswActivity_ViewBinding<T extends com.ralridor.teachinginteraction_student.mine.MineSetPswActivity> implements Unbinder {
  protected T target;

  /**
   * References to the four views that got listeners; unbind() uses them to remove those listeners
   * and then nulls them.
   */
  private View view2131755393;

  private View view2131755394;

  private View view2131756086;

  private View view2131756085;

  public MineSetPswActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the bound layout, using the description
    // string in its error, so every id here must exist.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    view2131756085 = view;
    // Each listener passes the clicked view on, and onClick switches on its id to pick the action;
    // the same pattern repeats for the other three clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the two text fields get no listeners; findRequiredViewAsType finds and casts
    // them in one call.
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
    target.edtPswOld = finder.findRequiredViewAsType(source, R.id.edt_psw_old, "field 'edtPswOld'", EditText.class);
    view = finder.findRequiredView(source, R.id.img_see_psw_old, "field 'imgSeePswOld' and method 'onClick'");
    target.imgSeePswOld = finder.castView(view, R.id.img_see_psw_old, "field 'imgSeePswOld'", ImageView.class);
    view2131755393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPswNew = finder.findRequiredViewAsType(source, R.id.edt_psw_new, "field 'edtPswNew'", EditText.class);
    view = finder.findRequiredView(source, R.id.img_see_psw_new, "field 'imgSeePswNew' and method 'onClick'");
    target.imgSeePswNew = finder.castView(view, R.id.img_see_psw_new, "field 'imgSeePswNew'", ImageView.class);
    view2131755394 = view;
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
    // A second unbind() throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.edtPswOld = null;
    target.imgSeePswOld = null;
    target.edtPswNew = null;
    target.imgSeePswNew = null;

    // Removing the listeners drops the anonymous classes that hold a reference to target.
    view2131756085.setOnClickListener(null);
    view2131756085 = null;
    view2131756086.setOnClickListener(null);
    view2131756086 = null;
    view2131755393.setOnClickListener(null);
    view2131755393 = null;
    view2131755394.setOnClickListener(null);
    view2131755394 = null;

    this.target = null;
  }
}

/*
 * Binds the agreement screen's title-bar views to a ServiceActivity. The constructor finds them in
 * source, sets the fields, and routes taps on img_left to onClick. unbind clears the fields and
 * the listener, and throws if it is called a second time.
 */
package com.ralridor.teachinginteraction_student.login_register;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class ServiceActivity_ViewBinding<T extends ServiceActivity> implements Unbinder {
  protected T target;

  /**
   * The img_left view, held only so unbind can detach the click listener set on it.
   */
  private View view2131756085;

  public ServiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // img_left is both a field and a click target, so it is looked up once and the same view is
    // cast and given the listener.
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
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;

    // Detaching the listener releases its reference to target held through the anonymous class.
    view2131756085.setOnClickListener(null);
    view2131756085 = null;

    this.target = null;
  }
}

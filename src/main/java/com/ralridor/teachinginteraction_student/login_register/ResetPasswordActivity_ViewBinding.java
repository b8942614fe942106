/*
 * Binds the reset-password screen's views into a ResetPasswordActivity. Each id is looked up as
 * required and cast into the activity's field. The four clickable views also get a debouncing
 * listener that forwards to the activity's onClick, and they are kept here so unbind can remove
 * those listeners. unbind clears the activity fields, detaches the listeners, then drops the
 * target, and a second call throws.
 */
package com.ralridor.teachinginteraction_student.login_register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.view.CountDownView;

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind. A null value marks a binding that has already been released.
   */
  protected T target;

  private View imgLeftView;

  private View btnGetCheckNumberView;

  private View imgSeePasswordView;

  private View btnSubmitView;

  public ResetPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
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
    // tvRight is bound here without a click listener, unlike in the registration binding.
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.edtPhone = finder.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCheckNumber = finder.findRequiredViewAsType(source, R.id.edt_check_number, "field 'edtCheckNumber'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_get_check_number, "field 'btnGetCheckNumber' and method 'onClick'");
    // The code button must be a CountDownView in the layout, because the activity calls start on
    // it after a successful code request.
    target.btnGetCheckNumber = finder.castView(view, R.id.btn_get_check_number, "field 'btnGetCheckNumber'", CountDownView.class);
    btnGetCheckNumberView = view;
    // Debounced clicks are forwarded with the clicked view, so onClick can tell this button apart
    // by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPassword = finder.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.img_see_password, "field 'imgSeePassword' and method 'onClick'");
    target.imgSeePassword = finder.castView(view, R.id.img_see_password, "field 'imgSeePassword'", ImageView.class);
    imgSeePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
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
    // A second unbind fails here before touching the already-nulled View handles.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.edtPhone = null;
    target.edtCheckNumber = null;
    target.btnGetCheckNumber = null;
    target.edtPassword = null;
    target.imgSeePassword = null;
    target.btnSubmit = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    btnGetCheckNumberView.setOnClickListener(null);
    btnGetCheckNumberView = null;
    imgSeePasswordView.setOnClickListener(null);
    imgSeePasswordView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}

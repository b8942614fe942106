/*
 * Binds the login screen's views to the fields of a LoginActivity and sends taps on four views to
 * its onClick. The constructor looks up each id in source through the Finder and stores the typed
 * views in the target's fields. It keeps each clickable view in a private field so unbind can
 * detach its listener later. unbind clears the target's fields first, then the listeners, then
 * target itself, so a second call throws.
 */
package com.ralridor.teachinginteraction_student.login_register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View btnLoginView;

  private View imgKszcView;

  private View imgForgetView;

  private View backView;

  /**
   * One local view is reused for each clickable id. It is found once, cast into the field where
   * there is one, kept for unbind, and given its listener.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.edtPhone = finder.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPassword = finder.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener ignores a tap that arrives while an earlier tap is still being
    // handled, so double taps on login do not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_kszc, "field 'imgKszc' and method 'onClick'");
    target.imgKszc = finder.castView(view, R.id.img_kszc, "field 'imgKszc'", Button.class);
    imgKszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_forget, "field 'imgForget' and method 'onClick'");
    target.imgForget = finder.castView(view, R.id.img_forget, "field 'imgForget'", Button.class);
    imgForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back has no field in the activity and is bound only for its click. backView exists only so
    // unbind can remove that listener.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    // target is null after unbind, so the binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtPhone = null;
    target.edtPassword = null;
    target.btnLogin = null;
    target.imgKszc = null;
    target.imgForget = null;

    // Removing each listener drops the anonymous class, which holds target, from the views.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    imgKszcView.setOnClickListener(null);
    imgKszcView = null;
    imgForgetView.setOnClickListener(null);
    imgForgetView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}

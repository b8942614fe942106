/*
 * Wires the registration screen's views into a RefisterActivity. The constructor looks up each
 * required view by id in the source and casts it into the activity's field. For the seven
 * clickable views it also installs a debouncing listener that forwards to the activity's single
 * onClick, and keeps the view in a private field so unbind can detach that listener later. unbind
 * nulls the activity's view fields, clears the listeners and then drops the target, so it can run
 * only once.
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

public class RefisterActivity_ViewBinding<T extends RefisterActivity> implements Unbinder {
  /**
   * The activity receiving the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Raw View handle kept only so unbind can remove its click listener. The other private View
   * fields below work the same way.
   */
  private View imgLeftView;

  private View tvRightView;

  private View btnGetCheckNumberView;

  private View imgSeePasswordView;

  private View btnRegisterView;

  private View tvServiceView;

  private View btnGetGraphicVerificationView;

  public RefisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string in its message when the id is absent, so
    // a layout missing any of these ids stops binding at construction time.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    // castView checks the found view against ImageView and fails if the layout declares another
    // type.
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards them. Every
    // clickable view shares the same onClick, so that method must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view without click handling is looked up and cast in one call and is not kept in a private
    // field.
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
    target.edtPhone = finder.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCheckNumber = finder.findRequiredViewAsType(source, R.id.edt_check_number, "field 'edtCheckNumber'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_get_check_number, "field 'btnGetCheckNumber' and method 'onClick'");
    target.btnGetCheckNumber = finder.castView(view, R.id.btn_get_check_number, "field 'btnGetCheckNumber'", Button.class);
    btnGetCheckNumberView = view;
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
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtGraphicVerification = finder.findRequiredViewAsType(source, R.id.edt_graphic_verification, "field 'edtGraphicVerification'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_get_graphic_verification, "field 'btnGetGraphicVerification' and method 'onClick'");
    // This id is cast to ImageView, so the layout's view at that id must be an ImageView or a
    // subclass of it.
    target.btnGetGraphicVerification = finder.castView(view, R.id.btn_get_graphic_verification, "field 'btnGetGraphicVerification'", ImageView.class);
    btnGetGraphicVerificationView = view;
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
    // Guards against a double unbind. this.target is nulled at the end, so a second call throws
    // here instead of dereferencing the already-cleared View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.edtPhone = null;
    target.edtCheckNumber = null;
    target.btnGetCheckNumber = null;
    target.edtPassword = null;
    target.imgSeePassword = null;
    target.btnRegister = null;
    target.tvService = null;
    target.edtGraphicVerification = null;
    target.btnGetGraphicVerification = null;

    // Each private View is nulled after its listener is detached, so the binding holds no view
    // references afterwards.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnGetCheckNumberView.setOnClickListener(null);
    btnGetCheckNumberView = null;
    imgSeePasswordView.setOnClickListener(null);
    imgSeePasswordView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    btnGetGraphicVerificationView.setOnClickListener(null);
    btnGetGraphicVerificationView = null;

    // Cleared last, so the guard above trips only after every release step has run.
    this.target = null;
  }
}

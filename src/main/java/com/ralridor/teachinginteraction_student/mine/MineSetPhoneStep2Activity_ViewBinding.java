/*
 * Connects MineSetPhoneStep2Activity's annotated fields to views found in source and sends clicks
 * on six of them to the activity's onClick. Everything happens in the constructor, so the activity
 * must have set its layout first. Each clickable view is also kept in a private field so unbind
 * can remove its listener later. The three edit fields and the title only get assigned. unbind
 * clears every field on the target and every listener, then drops the target, so it works exactly
 * once.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

// Generated code from Butter Knife. Do not modify!
public class MineSetPhoneStep2Activity_ViewBinding<T extends MineSetPhoneStep2Activity> implements Unbinder {
  /**
   * Bound activity; set to null by unbind, which makes a repeated unbind throw.
   */
  protected T target;

  /**
   * Holds the img_left view for unbind; the following fields hold tv_right, btn_get_check_number,
   * btn_cancle, btn_ok and img_see_password in that order.
   */
  private View view2131756085;

  private View view2131756086;

  private View view2131755386;

  private View view2131755387;

  private View view2131755388;

  private View view2131755391;

  public MineSetPhoneStep2Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names the field and the method that rely on this view, and appears in Butter
    // Knife's error if the id is absent from source.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    view2131756085 = view;
    // Every click listener forwards to the same onClick, which switches on the view id; the
    // debouncing base class drops repeat clicks until it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title has no click handler, so it is found and cast in one step and nothing is kept for
    // unbind.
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
    target.edtPhoneNew = finder.findRequiredViewAsType(source, R.id.edt_phone_new, "field 'edtPhoneNew'", EditText.class);
    target.edtCheckNumber = finder.findRequiredViewAsType(source, R.id.edt_check_number, "field 'edtCheckNumber'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_get_check_number, "field 'btnGetCheckNumber' and method 'onClick'");
    target.btnGetCheckNumber = finder.castView(view, R.id.btn_get_check_number, "field 'btnGetCheckNumber'", Button.class);
    view2131755386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password field only supplies text; its visibility is toggled through the
    // img_see_password click, so it needs no listener here.
    target.edtPswNew = finder.findRequiredViewAsType(source, R.id.edt_psw_new, "field 'edtPswNew'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onClick'");
    target.btnCancle = finder.castView(view, R.id.btn_cancle, "field 'btnCancle'", Button.class);
    view2131755387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131755388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The eye icon, bound last, sends its clicks to onClick, where they toggle how the password
    // field is shown.
    view = finder.findRequiredView(source, R.id.img_see_password, "field 'imgSeePassword' and method 'onClick'");
    target.imgSeePassword = finder.castView(view, R.id.img_see_password, "field 'imgSeePassword'", ImageView.class);
    view2131755391 = view;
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
    // The guard fails if unbind has already run, since target was nulled then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.edtPhoneNew = null;
    target.edtCheckNumber = null;
    target.btnGetCheckNumber = null;
    target.edtPswNew = null;
    target.btnCancle = null;
    target.btnOk = null;
    target.imgSeePassword = null;

    // Removing each listener drops the anonymous classes that hold target, so the views stop
    // referencing the activity.
    view2131756085.setOnClickListener(null);
    view2131756085 = null;
    view2131756086.setOnClickListener(null);
    view2131756086 = null;
    view2131755386.setOnClickListener(null);
    view2131755386 = null;
    view2131755387.setOnClickListener(null);
    view2131755387 = null;
    view2131755388.setOnClickListener(null);
    view2131755388 = null;
    view2131755391.setOnClickListener(null);
    view2131755391 = null;

    this.target = null;
  }
}

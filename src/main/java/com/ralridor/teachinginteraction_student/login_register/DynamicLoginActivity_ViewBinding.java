/*
 * Wires up DynamicLoginActivity's views. The constructor stores etPhone, etSryzm and cdvFsyzm into
 * the target's fields and attaches debounced click listeners to five views, all of which forward
 * to target.onViewClicked. unbind reverses this once, clearing the fields and the listeners.
 */
package com.ralridor.teachinginteraction_student.login_register;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.view.CountDownView;

public class DynamicLoginActivity_ViewBinding<T extends DynamicLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each view that has a listener is kept here so unbind can remove its listener.
   */
  private View cdvFsyzmView;

  private View backView;

  private View tvZhmmView;

  private View loginRegisterView;

  private View tvSjmmdlView;

  public DynamicLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change shows up at bind time.
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSryzm = finder.findRequiredViewAsType(source, R.id.et_sryzm, "field 'etSryzm'", EditText.class);
    // cdvFsyzm is both a bound field and a click source, so the same view is found once and then
    // cast to CountDownView.
    view = finder.findRequiredView(source, R.id.cdv_fsyzm, "field 'cdvFsyzm' and method 'onViewClicked'");
    target.cdvFsyzm = finder.castView(view, R.id.cdv_fsyzm, "field 'cdvFsyzm'", CountDownView.class);
    cdvFsyzmView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view, so onViewClicked can tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhmm, "method 'onViewClicked'");
    tvZhmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_register, "method 'onViewClicked'");
    loginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sjmmdl, "method 'onViewClicked'");
    tvSjmmdlView = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etSryzm = null;
    target.cdvFsyzm = null;

    cdvFsyzmView.setOnClickListener(null);
    cdvFsyzmView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvZhmmView.setOnClickListener(null);
    tvZhmmView = null;
    loginRegisterView.setOnClickListener(null);
    loginRegisterView = null;
    tvSjmmdlView.setOnClickListener(null);
    tvSjmmdlView = null;

    this.target = null;
  }
}

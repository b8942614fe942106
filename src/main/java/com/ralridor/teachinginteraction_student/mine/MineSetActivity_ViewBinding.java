/*
 * Binds MineSetActivity's eight view fields from source and routes clicks on img_left,
 * view_fix_psw, view_fix_phone and btn_logout to target.onClick through debouncing listeners.
 * tv_title, tv_right, img_jt2 and tv_phone are only assigned, with no listener. unbind runs once,
 * nulling every field, detaching the four listeners and clearing target.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class MineSetActivity_ViewBinding<T extends MineSetActivity> implements Unbinder {
  protected T target;

  /**
   * One stored view for each click listener set below; unbind uses them to detach those listeners.
   */
  private View view2131756085;

  private View view2131755381;

  private View view2131755382;

  private View view2131755383;

  /**
   * Lookups run in field order, and any required id missing from source stops binding with an
   * error naming the field.
   */
  public MineSetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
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
    // tv_right is bound as a plain field here; the activity hides it and lists no click for it.
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = finder.findRequiredView(source, R.id.view_fix_psw, "field 'viewFixPsw' and method 'onClick'");
    target.viewFixPsw = finder.castView(view, R.id.view_fix_psw, "field 'viewFixPsw'", RelativeLayout.class);
    view2131755381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgJt2 = finder.findRequiredViewAsType(source, R.id.img_jt2, "field 'imgJt2'", ImageView.class);
    view = finder.findRequiredView(source, R.id.view_fix_phone, "field 'viewFixPhone' and method 'onClick'");
    target.viewFixPhone = finder.castView(view, R.id.view_fix_phone, "field 'viewFixPhone'", RelativeLayout.class);
    view2131755382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    view2131755383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_phone is the label that setDataToView writes the masked number into.
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.viewFixPsw = null;
    target.imgJt2 = null;
    target.viewFixPhone = null;
    target.btnLogout = null;
    target.tvPhone = null;

    // Detaching the listeners drops their references to target, which each anonymous listener
    // captured.
    view2131756085.setOnClickListener(null);
    view2131756085 = null;
    view2131755381.setOnClickListener(null);
    view2131755381 = null;
    view2131755382.setOnClickListener(null);
    view2131755382 = null;
    view2131755383.setOnClickListener(null);
    view2131755383 = null;

    this.target = null;
  }
}

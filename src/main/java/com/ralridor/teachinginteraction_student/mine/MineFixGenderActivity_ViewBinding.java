/*
 * Binds the gender screen of MineFixGenderActivity: the title bar's back arrow, title and
 * right-hand text, plus three gender choices for boy, girl and unknown. Every view except tvTitle
 * is both a field and a click target, and all five taps go to onClick, which must switch on the
 * view's id. Each clickable view is kept privately so unbind can remove its listener. unbind nulls
 * the six fields, detaches the five listeners and clears target, and throws on a repeat.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class MineFixGenderActivity_ViewBinding<T extends MineFixGenderActivity> implements Unbinder {
  protected T target;

  private View imgLeftView;

  private View tvRightView;

  private View tvGenderBoyView;

  private View tvGenderGirlView;

  private View tvGenderUnknowView;

  public MineFixGenderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast into its field, kept in a private field and given
    // its listener, always through the same local view.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle is a field only, so it gets no listener and has no private copy.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is clickable on this screen, unlike the agreement screen, where it is hidden.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gender_boy, "field 'tvGenderBoy' and method 'onClick'");
    target.tvGenderBoy = finder.castView(view, R.id.tv_gender_boy, "field 'tvGenderBoy'", TextView.class);
    tvGenderBoyView = view;
    // The three gender views share one debounced onClick, so a quick second tap on any of them can
    // be dropped while the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gender_girl, "field 'tvGenderGirl' and method 'onClick'");
    target.tvGenderGirl = finder.castView(view, R.id.tv_gender_girl, "field 'tvGenderGirl'", TextView.class);
    tvGenderGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gender_unknow, "field 'tvGenderUnknow' and method 'onClick'");
    target.tvGenderUnknow = finder.castView(view, R.id.tv_gender_unknow, "field 'tvGenderUnknow'", TextView.class);
    tvGenderUnknowView = view;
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
    // A null target shows the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvGenderBoy = null;
    target.tvGenderGirl = null;
    target.tvGenderUnknow = null;

    // All five listeners are detached, each dropping the anonymous class that refers to target.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvGenderBoyView.setOnClickListener(null);
    tvGenderBoyView = null;
    tvGenderGirlView.setOnClickListener(null);
    tvGenderGirlView = null;
    tvGenderUnknowView.setOnClickListener(null);
    tvGenderUnknowView = null;

    // target is cleared last so the guard above catches a second unbind.
    this.target = null;
  }
}

/*
 * Looks up fourteen views of a HomeWorkMakeStemActivity through a ButterKnife Finder, stores them
 * in the activity's fields, and sends clicks on five of them to the activity's onClick. The
 * constructor does all the binding at once. unbind reverses it: it nulls the activity fields,
 * detaches the five listeners and drops its own target. Each object can be used only once: after
 * unbind, target is null and a second unbind throws. Each lookup passes a description string that
 * names the field, and for clickable views also the method.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.view.MyImageView;

public class HomeWorkMakeStemActivity_ViewBinding<T extends HomeWorkMakeStemActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; unbind checks for null here to reject
   * a second call.
   */
  protected T target;

  /**
   * The five View fields keep the clickable views so unbind can remove their listeners after the
   * target's own fields have been nulled.
   */
  private View viewAddView;

  private View imgCloseView;

  private View btnSubmitView;

  private View imgPlayView;

  private View imgLeftView;

  public HomeWorkMakeStemActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Plain fields are found and cast in one step. The image id comes from com.tt.R rather than
    // the app's R.
    target.tvClass = finder.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.image = finder.findRequiredViewAsType(source, com.tt.R.id.image, "field 'image'", MyImageView.class);
    target.imgAdd = finder.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.tvAdd = finder.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // A clickable view is found first as a plain View and then cast into the target field. The raw
    // view is kept for unbind before its listener is set.
    view = finder.findRequiredView(source, R.id.view_add, "field 'viewAdd' and method 'onClick'");
    target.viewAdd = finder.castView(view, R.id.view_add, "field 'viewAdd'", RelativeLayout.class);
    viewAddView = view;
    // DebouncingOnClickListener calls doClick, which passes the clicked view to the target's
    // single onClick, so that method has to tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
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
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onClick'");
    target.imgPlay = finder.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewStem = finder.findRequiredViewAsType(source, R.id.view_stem, "field 'viewStem'", LinearLayout.class);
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
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind. Everything below assumes the constructor ran and no earlier unbind
    // cleared the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClass = null;
    target.tvName = null;
    target.image = null;
    target.imgAdd = null;
    target.tvAdd = null;
    target.viewAdd = null;
    target.imgClose = null;
    target.btnSubmit = null;
    target.tvDate = null;
    target.imgPlay = null;
    target.viewStem = null;
    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer hold the activity.
    viewAddView.setOnClickListener(null);
    viewAddView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;

    this.target = null;
  }
}

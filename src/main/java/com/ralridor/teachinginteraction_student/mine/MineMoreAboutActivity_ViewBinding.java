/*
 * Binds a MineMoreAboutActivity's views to its fields and sends clicks on five of them to the
 * activity's onClick(View). The views with listeners are also kept here, so unbind can remove
 * those listeners after nulling the activity's fields. unbind works once and throws if called
 * again.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class MineMoreAboutActivity_ViewBinding<T extends MineMoreAboutActivity> implements Unbinder {
  protected T target;

  private View imgLeftView;

  private View tvRightView;

  private View tvVersionView;

  private View viewBottomView;

  /**
   * The logo has no field in the activity, so this reference is the only one unbind can use to
   * take its listener off.
   */
  private View logoView;

  public MineMoreAboutActivity_ViewBinding(final T target, Finder finder, Object source) {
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
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvVersionName is only displayed, while tvVersion below also reacts to clicks; they are two
    // TextViews with different ids.
    target.tvVersionName = finder.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onClick'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    tvVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view_bottom container must be a LinearLayout in the layout, or castView fails with a
    // message naming viewBottom.
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom' and method 'onClick'");
    target.viewBottom = finder.castView(view, R.id.view_bottom, "field 'viewBottom'", LinearLayout.class);
    viewBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the method is bound here: the view is looked up just to attach the listener, and no
    // activity field is written.
    view = finder.findRequiredView(source, R.id.logo, "method 'onClick'");
    logoView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvVersionName = null;
    target.tvVersion = null;
    // The logo has nothing to null on the activity; its listener is still removed below through
    // logoView.
    target.viewBottom = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvVersionView.setOnClickListener(null);
    tvVersionView = null;
    viewBottomView.setOnClickListener(null);
    viewBottomView = null;
    logoView.setOnClickListener(null);
    logoView = null;

    this.target = null;
  }
}

/*
 * Wires a MineMoreActivity's title bar, five row layouts and cache label. The constructor writes
 * each found view into the activity and gives seven of them a listener that forwards to
 * onClick(View). unbind reverses this: it nulls the nine activity fields, detaches the seven
 * listeners through the references kept here, and then refuses further calls.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class MineMoreActivity_ViewBinding<T extends MineMoreActivity> implements Unbinder {
  protected T target;

  private View imgLeftView;

  private View tvRightView;

  /**
   * Views kept only for unbind; each matches one of the seven listeners set in the constructor.
   */
  private View viewMessageView;

  private View viewRublishView;

  private View viewOpinionView;

  private View viewHelpView;

  private View viewAboutView;

  public MineMoreActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for every clickable view. Each view is found, cast into the activity
    // field, remembered here and given its listener before the next lookup overwrites the local.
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
    // The five rows must be RelativeLayouts in the layout; any other container type makes castView
    // fail with the field name in its message.
    view = finder.findRequiredView(source, R.id.view_message, "field 'viewMessage' and method 'onClick'");
    target.viewMessage = finder.castView(view, R.id.view_message, "field 'viewMessage'", RelativeLayout.class);
    viewMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_rublish, "field 'viewRublish' and method 'onClick'");
    target.viewRublish = finder.castView(view, R.id.view_rublish, "field 'viewRublish'", RelativeLayout.class);
    viewRublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_opinion, "field 'viewOpinion' and method 'onClick'");
    target.viewOpinion = finder.castView(view, R.id.view_opinion, "field 'viewOpinion'", RelativeLayout.class);
    viewOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_help, "field 'viewHelp' and method 'onClick'");
    target.viewHelp = finder.castView(view, R.id.view_help, "field 'viewHelp'", RelativeLayout.class);
    viewHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_about, "field 'viewAbout' and method 'onClick'");
    target.viewAbout = finder.castView(view, R.id.view_about, "field 'viewAbout'", RelativeLayout.class);
    viewAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCache gets no listener, so it is absent from the listener teardown in unbind.
    target.tvCache = finder.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is one-shot: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.viewMessage = null;
    target.viewRublish = null;
    target.viewOpinion = null;
    target.viewHelp = null;
    target.viewAbout = null;
    target.tvCache = null;

    // Listener teardown uses the kept view references because the activity fields above are
    // already null by this point.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    viewMessageView.setOnClickListener(null);
    viewMessageView = null;
    viewRublishView.setOnClickListener(null);
    viewRublishView = null;
    viewOpinionView.setOnClickListener(null);
    viewOpinionView = null;
    viewHelpView.setOnClickListener(null);
    viewHelpView = null;
    viewAboutView.setOnClickListener(null);
    viewAboutView = null;

    this.target = null;
  }
}

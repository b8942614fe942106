/*
 * Binds the group homework detail screen's layout views to fields of the target activity and sends
 * clicks on img_left, tv_right and tv_show to its onClick. The constructor looks up each id in
 * source through Finder, casts the view to the field's type and assigns it to the target. For the
 * three clickable views it also keeps the view in a private field and installs a debouncing click
 * listener. unbind undoes all of this: it clears the target's fields, detaches those listeners and
 * drops the target, so it may run only once after construction.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;

/**
 * T is bounded by HomeWorkDetailGroupActivity so the constructor can assign that activity's view
 * fields directly and call its onClick(View).
 */
public class HomeWorkDetailGroupActivity_ViewBinding<T extends HomeWorkDetailGroupActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks the bindings as
   * already released.
   */
  protected T target;

  /**
   * Holds the img_left view so unbind can remove the click listener installed here.
   */
  private View view2131756085;

  /**
   * Holds the tv_right view so unbind can detach its listener.
   */
  private View view2131756086;

  /**
   * Holds the tv_show view so unbind can detach its listener.
   */
  private View view2131755189;

  public HomeWorkDetailGroupActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error; the uncast view is kept because the listener is set on
    // it below.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    view2131756085 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches the activity's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the activity's onClick can tell the three sources apart
        // by view id.
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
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
    target.tvCoreText = finder.findRequiredViewAsType(source, R.id.tv_core_text, "field 'tvCoreText'", TextView.class);
    target.tvCore = finder.findRequiredViewAsType(source, R.id.tv_core, "field 'tvCore'", TextView.class);
    target.viewCore = finder.findRequiredViewAsType(source, R.id.view_core, "field 'viewCore'", LinearLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvQuestionContext = finder.findRequiredViewAsType(source, R.id.tv_question_context, "field 'tvQuestionContext'", TextView.class);
    target.recyclerViewRightAnswer = finder.findRequiredViewAsType(source, R.id.recyclerView_right_answer, "field 'recyclerViewRightAnswer'", RecyclerView.class);
    target.imgView = finder.findRequiredViewAsType(source, R.id.view_images, "field 'imgView'", MultiImageView.class);
    target.voiceView = finder.findRequiredViewAsType(source, R.id.view_voice, "field 'voiceView'", LinearLayout.class);
    target.videoView = finder.findRequiredViewAsType(source, R.id.view_video, "field 'videoView'", LinearLayout.class);
    target.docView = finder.findRequiredViewAsType(source, R.id.view_docs, "field 'docView'", LinearLayout.class);
    target.tvContext = finder.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvIsRight = finder.findRequiredViewAsType(source, R.id.tv_is_right, "field 'tvIsRight'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onClick'");
    target.tvShow = finder.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    view2131755189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewPaixu = finder.findRequiredViewAsType(source, R.id.recyclerView_paixu, "field 'recyclerViewPaixu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvCoreText = null;
    target.tvCore = null;
    target.viewCore = null;
    target.recyclerView = null;
    target.tvQuestionContext = null;
    target.recyclerViewRightAnswer = null;
    target.imgView = null;
    target.voiceView = null;
    target.videoView = null;
    target.docView = null;
    target.tvContext = null;
    target.tvIsRight = null;
    target.tvShow = null;
    target.recyclerViewPaixu = null;

    // The clickable views are held in this object rather than read back from the target, so the
    // listeners can still be removed after the target's fields were nulled above.
    view2131756085.setOnClickListener(null);
    view2131756085 = null;
    view2131756086.setOnClickListener(null);
    view2131756086 = null;
    view2131755189.setOnClickListener(null);
    view2131755189 = null;

    // Clearing the target last makes any later unbind call hit the check at the top.
    this.target = null;
  }
}

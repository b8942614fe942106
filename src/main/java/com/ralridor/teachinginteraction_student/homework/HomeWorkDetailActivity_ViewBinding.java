/*
 * Binds the views of a HomeWorkDetailActivity layout to its fields, sends clicks on the left image
 * and the right text to its onClick, and undoes all of this in unbind. The constructor looks up
 * each view by resource id in source through the Finder, casts it to the field's type and stores
 * it on target. The two clickable views are also kept in fields of this binding so that unbind can
 * detach their listeners. unbind must run at most once after construction: target is cleared at
 * the end, so a second call throws IllegalStateException.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;

public class HomeWorkDetailActivity_ViewBinding<T extends HomeWorkDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks that the bindings were
   * already released.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the left image view.
   */
  private View imgLeftView;

  /**
   * Kept only so that unbind can remove the click listener from the right text view.
   */
  private View tvRightView;

  public HomeWorkDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The descriptive strings go to the Finder for its error message if a required view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // DebouncingOnClickListener suppresses repeated rapid clicks. Both clickable views share
    // target.onClick, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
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
    target.tvCore = finder.findRequiredViewAsType(source, R.id.tv_core, "field 'tvCore'", TextView.class);
    target.viewCore = finder.findRequiredViewAsType(source, R.id.view_core, "field 'viewCore'", LinearLayout.class);
    target.tvRate = finder.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvWant = finder.findRequiredViewAsType(source, R.id.tv_want, "field 'tvWant'", TextView.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.tvDpg = finder.findRequiredViewAsType(source, R.id.tv_dpg, "field 'tvDpg'", TextView.class);
    target.viewScore = finder.findRequiredViewAsType(source, R.id.view_score, "field 'viewScore'", RelativeLayout.class);
    target.viewWant = finder.findRequiredViewAsType(source, R.id.view_want, "field 'viewWant'", LinearLayout.class);
    target.viewStars = finder.findRequiredViewAsType(source, R.id.view_stars, "field 'viewStars'", LinearLayout.class);
    target.imgStar1 = finder.findRequiredViewAsType(source, R.id.img_star_1, "field 'imgStar1'", ImageView.class);
    target.imgStar2 = finder.findRequiredViewAsType(source, R.id.img_star_2, "field 'imgStar2'", ImageView.class);
    target.imgStar3 = finder.findRequiredViewAsType(source, R.id.img_star_3, "field 'imgStar3'", ImageView.class);
    target.imgStar4 = finder.findRequiredViewAsType(source, R.id.img_star_4, "field 'imgStar4'", ImageView.class);
    target.imgStar5 = finder.findRequiredViewAsType(source, R.id.img_star_5, "field 'imgStar5'", ImageView.class);
    target.imgNewspaper = finder.findRequiredViewAsType(source, R.id.img_newspaper, "field 'imgNewspaper'", MultiImageView.class);
    target.tvRateSelf = finder.findRequiredViewAsType(source, R.id.tv_rate_self, "field 'tvRateSelf'", TextView.class);
    target.tvScoreSelf = finder.findRequiredViewAsType(source, R.id.tv_score_self, "field 'tvScoreSelf'", TextView.class);
    target.tvRateClass = finder.findRequiredViewAsType(source, R.id.tv_rate_class, "field 'tvRateClass'", TextView.class);
    target.tvScoreClass = finder.findRequiredViewAsType(source, R.id.tv_score_class, "field 'tvScoreClass'", TextView.class);
    target.viewScoreClass = finder.findRequiredViewAsType(source, R.id.view_score_class, "field 'viewScoreClass'", LinearLayout.class);
    target.tvRateSelf_ = finder.findRequiredViewAsType(source, R.id.tv_rate_self_, "field 'tvRateSelf_'", TextView.class);
    target.tvScoreSelf_ = finder.findRequiredViewAsType(source, R.id.tv_score_self_, "field 'tvScoreSelf_'", TextView.class);
    target.tvRateClass_ = finder.findRequiredViewAsType(source, R.id.tv_rate_class_, "field 'tvRateClass_'", TextView.class);
    target.tvScoreClass_ = finder.findRequiredViewAsType(source, R.id.tv_score_class_, "field 'tvScoreClass_'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. The check stops a second call from working on
    // bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the view hierarchy.
    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvCore = null;
    target.viewCore = null;
    target.tvRate = null;
    target.tvWant = null;
    target.listview = null;
    target.tvDpg = null;
    target.viewScore = null;
    target.viewWant = null;
    target.viewStars = null;
    target.imgStar1 = null;
    target.imgStar2 = null;
    target.imgStar3 = null;
    target.imgStar4 = null;
    target.imgStar5 = null;
    target.imgNewspaper = null;
    target.tvRateSelf = null;
    target.tvScoreSelf = null;
    target.tvRateClass = null;
    target.tvScoreClass = null;
    target.viewScoreClass = null;
    target.tvRateSelf_ = null;
    target.tvScoreSelf_ = null;
    target.tvRateClass_ = null;
    target.tvScoreClass_ = null;

    // Listeners are removed before the views are forgotten, because each listener holds target and
    // would otherwise keep the activity reachable from its view.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}

/*
 * Binds the stem detail screen's layout views to HomeWorkDetailStemAcivity's fields and sends
 * clicks on img_left, tv_right, image and img_play to its onClick. Each id is looked up in source
 * through Finder, which throws when a required view is absent. The four clickable views are also
 * kept in private fields so unbind can detach their debouncing listeners. unbind clears the
 * target's fields, those listeners and the target, so a second call throws. Listeners that the
 * activity sets on image or imgPlay later replace the ones installed here.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.view.MyImageView;

public class HomeWorkDetailStemAcivity_ViewBinding<T extends HomeWorkDetailStemAcivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; null marks the bindings as released.
   */
  protected T target;

  private View view2131756085;

  private View view2131756086;

  /**
   * Holds the view bound from com.tt.R.id.image so unbind can detach its listener.
   */
  private View view2131755118;

  /**
   * Holds the img_play view so unbind can detach its listener.
   */
  private View view2131755184;

  public HomeWorkDetailStemAcivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The uncast view is kept so a listener can be set on it; the description string appears in
    // the error if the id is missing.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    view2131756085 = view;
    // Debouncing ignores a rapid second tap, so finish or the screen change in onClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.tvCore = finder.findRequiredViewAsType(source, R.id.tv_core, "field 'tvCore'", TextView.class);
    target.tvDpg = finder.findRequiredViewAsType(source, R.id.tv_dpg, "field 'tvDpg'", TextView.class);
    target.tvRate = finder.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.viewScore = finder.findRequiredViewAsType(source, R.id.view_score, "field 'viewScore'", RelativeLayout.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvClass = finder.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // This lookup uses the com.tt.R id, and the activity's onClick matches against the same id.
    view = finder.findRequiredView(source, com.tt.R.id.image, "field 'image' and method 'onClick'");
    target.image = finder.castView(view, com.tt.R.id.image, "field 'image'", MyImageView.class);
    view2131755118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgAdd = finder.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.tvAdd = finder.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.viewAdd = finder.findRequiredViewAsType(source, R.id.view_add, "field 'viewAdd'", RelativeLayout.class);
    target.imgClose = finder.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onClick'");
    target.imgPlay = finder.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    view2131755184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewStem is the container that setValueToView appends inflated layouts to.
    target.viewStem = finder.findRequiredViewAsType(source, R.id.view_stem, "field 'viewStem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after it has completed throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvCore = null;
    target.tvDpg = null;
    target.tvRate = null;
    target.viewScore = null;
    target.tvDate = null;
    target.tvClass = null;
    target.tvName = null;
    target.image = null;
    target.imgAdd = null;
    target.tvAdd = null;
    target.viewAdd = null;
    target.imgClose = null;
    target.imgPlay = null;
    target.viewStem = null;

    // These listeners are removed through the views held here, which still works after the
    // target's fields were nulled above.
    view2131756085.setOnClickListener(null);
    view2131756085 = null;
    view2131756086.setOnClickListener(null);
    view2131756086 = null;
    view2131755118.setOnClickListener(null);
    view2131755118 = null;
    view2131755184.setOnClickListener(null);
    view2131755184 = null;

    // Clearing the target last makes any later unbind fail at the check at the top.
    this.target = null;
  }
}

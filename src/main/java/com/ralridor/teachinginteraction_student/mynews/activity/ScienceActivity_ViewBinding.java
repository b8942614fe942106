/*
 * Fills ScienceActivity's title, WebView and progress-bar fields from the source and sends clicks
 * on the back view to onClick. unbind undoes both.
 */
package com.ralridor.teachinginteraction_student.mynews.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class ScienceActivity_ViewBinding<T extends ScienceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same back view it was set on.
   */
  private View view2131756063;

  public ScienceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
    target.wbScienceId = finder.findRequiredViewAsType(source, R.id.wb_science_id, "field 'wbScienceId'", WebView.class);
    target.progressLoding = finder.findRequiredViewAsType(source, R.id.progress_loding, "field 'progressLoding'", ProgressBar.class);
    view = finder.findRequiredView(source, R.id.top_back_id, "method 'onClick'");
    view2131756063 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on back calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topTitleId = null;
    target.wbScienceId = null;
    target.progressLoding = null;

    // Removing the listener means the back view no longer refers to the activity through this
    // binding.
    view2131756063.setOnClickListener(null);
    view2131756063 = null;

    this.target = null;
  }
}

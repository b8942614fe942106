/*
 * Connects the six annotated view fields of DetailPageActivity to the views with the matching ids,
 * and clears them again on unbind. The constructor looks up each view as a required view of the
 * expected type and stores it on the target. unbind nulls the same fields and then drops the
 * target, so calling it a second time throws.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailPageActivity_ViewBinding<T extends DetailPageActivity> implements Unbinder {
  protected T target;

  public DetailPageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup passes its field name, so a missing or wrongly typed view reports which field
    // failed.
    target.titleTv = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.leftImg = finder.findRequiredViewAsType(source, R.id.img_left, "field 'leftImg'", ImageView.class);
    target.rightImg = finder.findRequiredViewAsType(source, R.id.img_right, "field 'rightImg'", ImageView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.leftImg = null;
    target.rightImg = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.webview = null;

    this.target = null;
  }
}

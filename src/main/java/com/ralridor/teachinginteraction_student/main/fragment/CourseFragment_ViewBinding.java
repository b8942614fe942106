/*
 * Binds CourseFragment's views, from its list and refresh layout to the right-hand filter drawer
 * with its grade, semester and version groups and its search box. Nine views go into fields. Four
 * click-only views, sessar, btn_ok, btn_cancle and query, all go to onViewClicked, which receives
 * the tapped view and must switch on its id. Each clickable view is kept privately so unbind can
 * detach it. unbind nulls all nine fields, then removes the four listeners, then clears target,
 * and throws if called again.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.view.FluidLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseFragment_ViewBinding<T extends CourseFragment> implements Unbinder {
  protected T target;

  private View sessarView;

  private View btnOkView;

  private View btnCancleView;

  private View queryView;

  public CourseFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup both finds and casts the view. A view that is missing or of the wrong type stops
    // the binding here, before any listener is set.
    target.textuarioView = finder.findRequiredViewAsType(source, R.id.textuarioView, "field 'textuarioView'", RecyclerView.class);
    target.refreshView = finder.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.drawerLayout = finder.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerRight = finder.findRequiredViewAsType(source, R.id.drawerRight, "field 'drawerRight'", LinearLayout.class);
    target.fluidGrade = finder.findRequiredViewAsType(source, R.id.fluidGrade, "field 'fluidGrade'", FluidLayout.class);
    target.fluidSemester = finder.findRequiredViewAsType(source, R.id.fluidSemester, "field 'fluidSemester'", FluidLayout.class);
    target.fluidVersion = finder.findRequiredViewAsType(source, R.id.fluidVersion, "field 'fluidVersion'", FluidLayout.class);
    target.queryContent = finder.findRequiredViewAsType(source, R.id.queryContent, "field 'queryContent'", EditText.class);
    target.searchLayout = finder.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    // The four clickable views have no fields in the fragment. The private fields are their only
    // references, kept for unbind.
    view = finder.findRequiredView(source, R.id.sessar, "method 'onViewClicked'");
    sessarView = view;
    // All four listeners debounce, so a quick second tap on the drawer's OK or cancel is dropped
    // while the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancle, "method 'onViewClicked'");
    btnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.query, "method 'onViewClicked'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran for this fragment view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textuarioView = null;
    target.refreshView = null;
    target.drawerLayout = null;
    target.drawerRight = null;
    target.fluidGrade = null;
    target.fluidSemester = null;
    target.fluidVersion = null;
    target.queryContent = null;
    target.searchLayout = null;

    // Listeners are removed in the order they were set. Each one drops the anonymous class that
    // holds target.
    sessarView.setOnClickListener(null);
    sessarView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
    queryView.setOnClickListener(null);
    queryView = null;

    // Clearing target last lets the guard above catch a repeated unbind.
    this.target = null;
  }
}

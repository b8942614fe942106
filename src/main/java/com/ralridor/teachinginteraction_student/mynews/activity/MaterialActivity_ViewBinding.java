/*
 * Binds a MaterialActivity. Eight views, among them a drawer layout, a refresh container, two
 * lists, a flow layout and a search field, are found by id and written into the activity's fields.
 * Five more views are looked up only to attach a listener that forwards to onViewClicked(View).
 * unbind nulls the eight fields, detaches the five listeners through the references kept here,
 * then clears the target so it cannot run twice.
 */
package com.ralridor.teachinginteraction_student.mynews.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.view.FluidLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaterialActivity_ViewBinding<T extends MaterialActivity> implements Unbinder {
  protected T target;

  /**
   * These views have no activity field; this object holds the only references used to remove their
   * listeners in unbind.
   */
  private View topBackIdView;

  private View searchMaterialView;

  private View filtrateView;

  private View btnCancleView;

  private View btnOkView;

  public MaterialActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Field-only views come first and need no listener. Each must exist in the layout with the
    // listed type, or the lookup fails naming that field.
    View view;
    target.expandalistview = finder.findRequiredViewAsType(source, R.id.expandalistview, "field 'expandalistview'", ExpandableListView.class);
    target.drawerRight = finder.findRequiredViewAsType(source, R.id.drawerRight, "field 'drawerRight'", LinearLayout.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // view_types must be the app's FluidLayout class, not just any ViewGroup, for the cast to
    // succeed.
    target.viewTypes = finder.findRequiredViewAsType(source, R.id.view_types, "field 'viewTypes'", FluidLayout.class);
    target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
    target.materialView = finder.findRequiredViewAsType(source, R.id.materialView, "field 'materialView'", RecyclerView.class);
    target.drawerLayout = finder.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.materialName = finder.findRequiredViewAsType(source, R.id.materialName, "field 'materialName'", EditText.class);
    // All five click targets share onViewClicked, so the activity has to switch on the view id.
    // The debouncing listener drops a click that follows too soon after another.
    view = finder.findRequiredView(source, R.id.top_back_id, "method 'onViewClicked'");
    topBackIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.searchMaterial, "method 'onViewClicked'");
    searchMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filtrate, "method 'onViewClicked'");
    filtrateView = view;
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
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the eight fields are cleared; the five click-only views were never stored in the
    // activity.
    target.expandalistview = null;
    target.drawerRight = null;
    target.refreshLayout = null;
    target.viewTypes = null;
    target.topTitleId = null;
    target.materialView = null;
    target.drawerLayout = null;
    target.materialName = null;

    // These kept references are the only way to reach the click-only views once the target is
    // gone.
    topBackIdView.setOnClickListener(null);
    topBackIdView = null;
    searchMaterialView.setOnClickListener(null);
    searchMaterialView = null;
    filtrateView.setOnClickListener(null);
    filtrateView = null;
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;

    this.target = null;
  }
}

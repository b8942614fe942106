/*
 * Binds MainActivity's fragment container and its three bottom tabs. The container goes into
 * fragmentId. Taps on each tab go to onViewClicked, which receives the tapped view and must tell
 * the tabs apart by its id. unbind clears the field and the three listeners, and throws on a
 * second call.
 */
package com.ralridor.teachinginteraction_student.main.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View bottomClassIdView;

  private View bottomMeIdView;

  private View bottomScanIdView;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // fragmentId is the only field set. The tabs are bound for clicks alone.
    target.fragmentId = finder.findRequiredViewAsType(source, R.id.fragment_id, "field 'fragmentId'", FrameLayout.class);
    // The tab views are kept in private fields only so unbind can remove their listeners.
    view = finder.findRequiredView(source, R.id.bottom_class_id, "method 'onViewClicked'");
    bottomClassIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_me_id, "method 'onViewClicked'");
    bottomMeIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_scan_id, "method 'onViewClicked'");
    bottomScanIdView = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentId = null;

    // Each tab's listener holds target, so it is removed before the view reference is dropped.
    bottomClassIdView.setOnClickListener(null);
    bottomClassIdView = null;
    bottomMeIdView.setOnClickListener(null);
    bottomMeIdView = null;
    bottomScanIdView.setOnClickListener(null);
    bottomScanIdView = null;

    this.target = null;
  }
}

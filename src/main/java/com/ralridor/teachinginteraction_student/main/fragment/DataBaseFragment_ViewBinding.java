/*
 * Binds DataBaseFragment's school picker, radio group and other-entry view. chooseSchool is both a
 * field and a click target, data_base_other is click-only, and both taps go to onViewClicked.
 * unbind nulls the two fields, removes both listeners, and throws on a second call.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class DataBaseFragment_ViewBinding<T extends DataBaseFragment> implements Unbinder {
  protected T target;

  private View chooseSchoolView;

  private View dataBaseOtherView;

  public DataBaseFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // chooseSchool is found once, then cast into its field and given the listener, so field and
    // listener share one view.
    view = finder.findRequiredView(source, R.id.chooseSchool, "field 'chooseSchool' and method 'onViewClicked'");
    target.chooseSchool = finder.castView(view, R.id.chooseSchool, "field 'chooseSchool'", TextView.class);
    chooseSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // radioGroup is a plain field. Its selection is not routed here.
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.data_base_other, "method 'onViewClicked'");
    dataBaseOtherView = view;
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
    // A null target shows the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chooseSchool = null;
    target.radioGroup = null;

    // Both listeners hold target, so they are detached before the views are dropped.
    chooseSchoolView.setOnClickListener(null);
    chooseSchoolView = null;
    dataBaseOtherView.setOnClickListener(null);
    dataBaseOtherView = null;

    this.target = null;
  }
}

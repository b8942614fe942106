/*
 * Assigns the spinner, toolbar, tab layout and pager of a GroupInfoActivity, looked up through the
 * Finder in the given source. findRequiredViewAsType fails if a view is missing or has the wrong
 * type. unbind clears those four fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.ralridor.teachinginteraction_student.group;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class GroupInfoActivity_ViewBinding<T extends GroupInfoActivity> implements Unbinder {
  protected T target;

  public GroupInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.groupSpinnerId = finder.findRequiredViewAsType(source, R.id.group_spinner_id, "field 'groupSpinnerId'", AppCompatSpinner.class);
    target.groupInfoToolBarId = finder.findRequiredViewAsType(source, R.id.group_info_toolBar_id, "field 'groupInfoToolBarId'", Toolbar.class);
    target.groupInfoTabLayoutId = finder.findRequiredViewAsType(source, R.id.group_info_tabLayout_id, "field 'groupInfoTabLayoutId'", TabLayout.class);
    target.groupInfoViewPagerId = finder.findRequiredViewAsType(source, R.id.group_info_viewPager_id, "field 'groupInfoViewPagerId'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so this guard rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupSpinnerId = null;
    target.groupInfoToolBarId = null;
    target.groupInfoTabLayoutId = null;
    target.groupInfoViewPagerId = null;

    this.target = null;
  }
}

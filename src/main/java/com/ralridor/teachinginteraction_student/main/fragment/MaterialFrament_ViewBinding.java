/*
 * Binds MaterialFrament's ViewPager and TabLayout into its fields, with no click handling. unbind
 * nulls both fields and throws if called twice.
 */
package com.ralridor.teachinginteraction_student.main.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class MaterialFrament_ViewBinding<T extends MaterialFrament> implements Unbinder {
  protected T target;

  public MaterialFrament_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tablayout = null;

    this.target = null;
  }
}

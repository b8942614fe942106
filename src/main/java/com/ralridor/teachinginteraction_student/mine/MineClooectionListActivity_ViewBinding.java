/*
 * Fills MineClooectionListActivity's five annotated view fields from the given source and clears
 * them in unbind. No click listeners are set here, because the Activity attaches its own to the
 * left image in initView.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class MineClooectionListActivity_ViewBinding<T extends MineClooectionListActivity> implements Unbinder {
  protected T target;

  public MineClooectionListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of the wrong type, and names the
    // quoted field in the message.
    target.leftImg = finder.findRequiredViewAsType(source, R.id.img_left, "field 'leftImg'", ImageView.class);
    target.titleTv = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.rightTv = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'rightTv'", TextView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftImg = null;
    target.titleTv = null;
    target.rightTv = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}

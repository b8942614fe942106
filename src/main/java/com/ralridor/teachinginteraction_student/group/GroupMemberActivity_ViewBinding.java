/*
 * Assigns the title text and member grid of a GroupMemberActivity and wires the back view to its
 * onClick. The click goes through a DebouncingOnClickListener, which ignores a second click
 * arriving before it re-enables itself. unbind clears both fields, removes the listener and drops
 * the target, so a repeated unbind throws.
 */
package com.ralridor.teachinginteraction_student.group;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class GroupMemberActivity_ViewBinding<T extends GroupMemberActivity> implements Unbinder {
  protected T target;

  private View topBackView;

  public GroupMemberActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
    target.groupMemberId = finder.findRequiredViewAsType(source, R.id.group_member_id, "field 'groupMemberId'", GridView.class);
    // Kept in a field so unbind can detach the listener set below.
    topBackView = finder.findRequiredView(source, R.id.top_back_id, "method 'onClick'");
    topBackView.setOnClickListener(new DebouncingOnClickListener() {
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
    target.groupMemberId = null;

    // Removing the listener stops the back view from calling into the activity after unbinding.
    topBackView.setOnClickListener(null);
    topBackView = null;

    this.target = null;
  }
}

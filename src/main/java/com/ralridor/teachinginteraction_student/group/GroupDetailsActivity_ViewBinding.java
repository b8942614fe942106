/*
 * Connects a GroupDetailsActivity to its layout. The constructor assigns ten typed view fields and
 * attaches debounced click listeners to the back button, the private-chat view and the
 * member-count view. All three listeners call onClick, which switches on the view id. unbind nulls
 * every field, removes each listener and clears the target, so the activity keeps no view
 * references. Calling unbind twice throws IllegalStateException.
 */
package com.ralridor.teachinginteraction_student.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class GroupDetailsActivity_ViewBinding<T extends GroupDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Back button, kept so unbind can remove its listener.
   */
  private View view2131756063;

  /**
   * Private-chat view, kept so unbind can remove its listener.
   */
  private View view2131755233;

  /**
   * Member-count view, kept so unbind can remove its listener.
   */
  private View view2131755235;

  public GroupDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back button is both a field and a click source, so it is found once and then cast to
    // ImageView. A missing id or a wrong type fails with the quoted description.
    view = finder.findRequiredView(source, R.id.top_back_id, "field 'topBackId' and method 'onClick'");
    target.topBackId = finder.castView(view, R.id.top_back_id, "field 'topBackId'", ImageView.class);
    view2131756063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
    target.groupDetailsHeadId = finder.findRequiredViewAsType(source, R.id.group_details_head_id, "field 'groupDetailsHeadId'", ImageView.class);
    target.groupNumId = finder.findRequiredViewAsType(source, R.id.group_num_id, "field 'groupNumId'", TextView.class);
    target.teacherNameId = finder.findRequiredViewAsType(source, R.id.teacher_name_id, "field 'teacherNameId'", TextView.class);
    target.gradeNameId = finder.findRequiredViewAsType(source, R.id.grade_name_id, "field 'gradeNameId'", TextView.class);
    target.subjectNameId = finder.findRequiredViewAsType(source, R.id.subject_name_id, "field 'subjectNameId'", TextView.class);
    target.schoolNameId = finder.findRequiredViewAsType(source, R.id.school_name_id, "field 'schoolNameId'", TextView.class);
    target.createTimeId = finder.findRequiredViewAsType(source, R.id.create_time_id, "field 'createTimeId'", TextView.class);
    target.memberCountId = finder.findRequiredViewAsType(source, R.id.member_count_id, "field 'memberCountId'", TextView.class);
    // The private-chat and member-count views have no fields on the target, so they are only
    // found, kept here and given listeners.
    view = finder.findRequiredView(source, R.id.privately_chat_id, "method 'onClick'");
    view2131755233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_count_id, "method 'onClick'");
    view2131755235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBackId = null;
    target.topTitleId = null;
    target.groupDetailsHeadId = null;
    target.groupNumId = null;
    target.teacherNameId = null;
    target.gradeNameId = null;
    target.subjectNameId = null;
    target.schoolNameId = null;
    target.createTimeId = null;
    target.memberCountId = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the activity.
    view2131756063.setOnClickListener(null);
    view2131756063 = null;
    view2131755233.setOnClickListener(null);
    view2131755233 = null;
    view2131755235.setOnClickListener(null);
    view2131755235 = null;

    this.target = null;
  }
}

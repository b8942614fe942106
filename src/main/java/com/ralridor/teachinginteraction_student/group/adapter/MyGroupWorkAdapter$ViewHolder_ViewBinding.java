/*
 * Wires the views of one group-homework row into a MyGroupWorkAdapter.ViewHolder and later
 * detaches them. The constructor does every lookup at once through the Finder and assigns each
 * holder field from the source view by resource id. unbind reverses this by nulling the same
 * eleven fields and dropping the target. The holder is kept in target between the two calls, and
 * unbind can succeed only once.
 */
package com.ralridor.teachinginteraction_student.group.adapter;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class MyGroupWorkAdapter$ViewHolder_ViewBinding<T extends MyGroupWorkAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so ButterKnife's finder fails with an exception naming the quoted
   * field when the id is absent from source or the view has the wrong type. The row layout must
   * therefore contain all eleven ids.
   */
  public MyGroupWorkAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.flDate = finder.findRequiredViewAsType(source, R.id.fl_date, "field 'flDate'", FrameLayout.class);
    target.groupHomeworkMonthId = finder.findRequiredViewAsType(source, R.id.group_homework_month_id, "field 'groupHomeworkMonthId'", TextView.class);
    target.groupWorkTitleId = finder.findRequiredViewAsType(source, R.id.group_work_title_id, "field 'groupWorkTitleId'", TextView.class);
    target.groupSubjectId = finder.findRequiredViewAsType(source, R.id.group_subject_id, "field 'groupSubjectId'", TextView.class);
    target.groupTypeId = finder.findRequiredViewAsType(source, R.id.group_type_id, "field 'groupTypeId'", TextView.class);
    target.groupWorkCount = finder.findRequiredViewAsType(source, R.id.group_work_count, "field 'groupWorkCount'", TextView.class);
    target.groupEndTimeId = finder.findRequiredViewAsType(source, R.id.group_end_time_id, "field 'groupEndTimeId'", TextView.class);
    target.groupWorkTimeId = finder.findRequiredViewAsType(source, R.id.group_work_time_id, "field 'groupWorkTimeId'", TextView.class);
    target.groupWorkPinglunId = finder.findRequiredViewAsType(source, R.id.group_work_pinglun_id, "field 'groupWorkPinglunId'", TextView.class);
    target.relativeLayout = finder.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    // bottomRadius is fetched without a type check because the holder declares it as a plain View.
    target.bottomRadius = finder.findRequiredView(source, R.id.bottom_radius, "field 'bottomRadius'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flDate = null;
    target.groupHomeworkMonthId = null;
    target.groupWorkTitleId = null;
    target.groupSubjectId = null;
    target.groupTypeId = null;
    target.groupWorkCount = null;
    target.groupEndTimeId = null;
    target.groupWorkTimeId = null;
    target.groupWorkPinglunId = null;
    target.relativeLayout = null;
    target.bottomRadius = null;

    // Clearing target marks the bindings as released, so a second unbind reaches the exception
    // above.
    this.target = null;
  }
}

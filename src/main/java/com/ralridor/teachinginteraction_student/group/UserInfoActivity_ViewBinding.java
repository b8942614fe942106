/*
 * Wires UserInfoActivity to its layout. The constructor looks up each annotated view by id, casts
 * it and stores it in the activity field, then attaches click listeners that forward to the
 * activity's onClick. unbind undoes all of this: it nulls the fields, detaches both listeners and
 * drops the target, and it may be called only once.
 */
package com.ralridor.teachinginteraction_student.group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131755497;

  private View view2131756063;

  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
    target.userHeadId = finder.findRequiredViewAsType(source, R.id.user_head_id, "field 'userHeadId'", ImageView.class);
    target.userNameId = finder.findRequiredViewAsType(source, R.id.user_name_id, "field 'userNameId'", TextView.class);
    target.userSexId = finder.findRequiredViewAsType(source, R.id.user_sex_id, "field 'userSexId'", TextView.class);
    target.userAgeId = finder.findRequiredViewAsType(source, R.id.user_age_id, "field 'userAgeId'", TextView.class);
    target.userJoinTime = finder.findRequiredViewAsType(source, R.id.user_join_time, "field 'userJoinTime'", TextView.class);
    target.userGroupNumId = finder.findRequiredViewAsType(source, R.id.user_group_num_id, "field 'userGroupNumId'", TextView.class);
    target.userSchoolNameId = finder.findRequiredViewAsType(source, R.id.user_school_name_id, "field 'userSchoolNameId'", TextView.class);
    // The chat button is both a field and a click target, so it is found untyped first and then
    // cast, and the same view object gets the listener.
    view = finder.findRequiredView(source, R.id.user_chating_id, "field 'userChatingId' and method 'onClick'");
    target.userChatingId = finder.castView(view, R.id.user_chating_id, "field 'userChatingId'", Button.class);
    view2131755497 = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field in the activity; only its listener is bound.
    view = finder.findRequiredView(source, R.id.top_back_id, "method 'onClick'");
    view2131756063 = view;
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
    // A second unbind finds target already null and throws instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topTitleId = null;
    target.userHeadId = null;
    target.userNameId = null;
    target.userSexId = null;
    target.userAgeId = null;
    target.userJoinTime = null;
    target.userGroupNumId = null;
    target.userSchoolNameId = null;
    target.userChatingId = null;

    view2131755497.setOnClickListener(null);
    view2131755497 = null;
    view2131756063.setOnClickListener(null);
    view2131756063 = null;

    this.target = null;
  }
}

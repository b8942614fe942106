/*
 * Binds the toolbar view to ClassRoomEnglishActivity's toolbar field when the object is
 * constructed and clears the field on unbind. findRequiredViewAsType fails if the view with that
 * id is missing or has another type. unbind can run only once, because a second call throws
 * IllegalStateException.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class ClassRoomEnglishActivity_ViewBinding<T extends ClassRoomEnglishActivity> implements Unbinder {
  protected T target;

  public ClassRoomEnglishActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    this.target = null;
  }
}

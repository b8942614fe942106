/*
 * Connects StudentWorkDetail to its view binding: bind creates a StudentWorkDetail_ViewBinding,
 * which fills the target's fields from source, and returns it as the Unbinder that later releases
 * them.
 */
package com.ralridor.teachinginteraction_student.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StudentWorkDetail_ViewBinder implements ViewBinder<StudentWorkDetail> {
    @Override
    public Unbinder bind(Finder finder, StudentWorkDetail target, Object source) {
        return new StudentWorkDetail_ViewBinding<>(target, finder, source);
    }

}

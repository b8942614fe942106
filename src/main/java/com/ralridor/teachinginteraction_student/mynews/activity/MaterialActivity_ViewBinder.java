/*
 * Generated Butter Knife binder that passes MaterialActivity, its finder and its source to
 * MaterialActivity_ViewBinding, which binds the annotated views.
 */
package com.ralridor.teachinginteraction_student.mynews.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MaterialActivity_ViewBinder implements ViewBinder<MaterialActivity> {
  @Override
  public Unbinder bind(Finder finder, MaterialActivity target, Object source) {
    return new MaterialActivity_ViewBinding<>(target, finder, source);
  }
}

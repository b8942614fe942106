/*
 * Generated Butter Knife binder that passes PdfShowActivity, its finder and its source to
 * PdfShowActivity_ViewBinding, which binds the annotated views.
 */
package com.ralridor.teachinginteraction_student.mynews.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PdfShowActivity_ViewBinder implements ViewBinder<PdfShowActivity> {
  @Override
  public Unbinder bind(Finder finder, PdfShowActivity target, Object source) {
    return new PdfShowActivity_ViewBinding<>(target, finder, source);
  }
}

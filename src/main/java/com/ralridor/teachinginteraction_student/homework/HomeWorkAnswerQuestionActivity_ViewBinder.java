/*
 * Passes the activity, finder and source to a new HomeWorkAnswerQuestionActivity_ViewBinding,
 * which looks up the views, wires the clicks and is returned as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.homework;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class HomeWorkAnswerQuestionActivity_ViewBinder implements ViewBinder<HomeWorkAnswerQuestionActivity> {
  @Override public Unbinder bind(Finder finder, HomeWorkAnswerQuestionActivity target, Object source) {
    return new HomeWorkAnswerQuestionActivity_ViewBinding<>(target, finder, source);
  }
}

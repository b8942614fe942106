/*
 * Lets Butter Knife bind SearchGroupActivity by creating a SearchGroupActivity_ViewBinding for the
 * given target, finder and source.
 */
package com.ralridor.teachinginteraction_student.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchGroupActivity_ViewBinder implements ViewBinder<SearchGroupActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchGroupActivity target, Object source) {
    return new SearchGroupActivity_ViewBinding<>(target, finder, source);
  }
}

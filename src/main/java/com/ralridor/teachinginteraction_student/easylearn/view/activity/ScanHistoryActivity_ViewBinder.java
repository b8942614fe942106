/*
 * Lets ButterKnife bind a ScanHistoryActivity by returning a ScanHistoryActivity_ViewBinding that
 * fills the activity's view fields from source.
 */
package com.ralridor.teachinginteraction_student.easylearn.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScanHistoryActivity_ViewBinder implements ViewBinder<ScanHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, ScanHistoryActivity target, Object source) {
    return new ScanHistoryActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Supplies the Butter Knife entry point for ImagePagerActivity: bind passes the finder, activity
 * and view source to a new ImagePagerActivity_ViewBinding and returns it as the Unbinder.
 */
package com.ralridor.teachinginteraction_student.mynews.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class  ImagePagerActivity_ViewBinder implements ViewBinder<ImagePagerActivity> {
  @Override public Unbinder bind(Finder finder, ImagePagerActivity target, Object source) {
    return new ImagePagerActivity_ViewBinding<>(target, finder, source);
  }
}

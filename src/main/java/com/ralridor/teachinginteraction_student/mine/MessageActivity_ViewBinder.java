/*
 * ButterKnife's entry point for MessageActivity: bind passes the target and its view source to
 * MessageActivity_ViewBinding, whose constructor does every lookup and which is returned as the
 * Unbinder.
 */
package com.ralridor.teachinginteraction_student.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageActivity_ViewBinder implements ViewBinder<MessageActivity> {
  @Override
  public Unbinder bind(Finder finder, MessageActivity target, Object source) {
    return new MessageActivity_ViewBinding<>(target, finder, source);
  }
}

// Stand-in for the platform's action shown on a notification; the balloon passes its notification.
package com.intellij.notification;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;

import java.util.function.BiConsumer;

public abstract class NotificationAction extends AnAction {
  private final String text;

  protected NotificationAction(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }

  public abstract void actionPerformed(AnActionEvent e, Notification notification);

  @Override
  public final void actionPerformed(AnActionEvent e) {
    actionPerformed(e, Notification.KEY.getData(e.getDataContext()));
  }

  /** An action that expires its notification, then runs. */
  public static NotificationAction createExpiring(String text, BiConsumer<? super AnActionEvent, ? super Notification> action) {
    return new NotificationAction(text) {
      @Override
      public void actionPerformed(AnActionEvent e, Notification notification) {
        notification.expire();
        action.accept(e, notification);
      }
    };
  }
}

// Stand-in for the platform's register of shown notifications; the host's balloon UI keeps none.
package com.intellij.notification;

import com.intellij.openapi.project.Project;

import java.lang.reflect.Array;

public final class NotificationsManager {
  private static final NotificationsManager INSTANCE = new NotificationsManager();

  public static NotificationsManager getNotificationsManager() {
    return INSTANCE;
  }

  @SuppressWarnings("unchecked")
  public <T extends Notification> T[] getNotificationsOfType(Class<T> type, Project project) {
    return (T[])Array.newInstance(type, 0);
  }
}

// Stand-in for the platform's notification groups: a group exists when a descriptor declares it
// with a notificationGroup extension.
package com.intellij.notification;

import host.Extensions;

public final class NotificationGroupManager {
  private static final NotificationGroupManager INSTANCE = new NotificationGroupManager();

  public static NotificationGroupManager getInstance() {
    return INSTANCE;
  }

  public NotificationGroup getNotificationGroup(String groupId) {
    for (Extensions.Registered group : Extensions.INSTANCE.registered("com.intellij.notificationGroup")) {
      if (groupId.equals(group.getAttributes().get("id"))) return new NotificationGroup(groupId);
    }
    return null;
  }
}

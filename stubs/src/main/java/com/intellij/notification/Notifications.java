// Stand-in for the platform's notification topic.
package com.intellij.notification;

import com.intellij.util.messages.Topic;

public interface Notifications {
  Topic<Notifications> TOPIC = Topic.create("Notifications", Notifications.class);

  void notify(Notification notification);

  final class Bus {
    private Bus() {
    }

    /** Publishes on the application's bus, where the host's balloon UI would show it. */
    public static void notify(Notification notification) {
      com.intellij.openapi.application.Application application = com.intellij.openapi.application.ApplicationManager.getApplication();
      if (application != null) application.getMessageBus().syncPublisher(TOPIC).notify(notification);
    }
  }
}

// Stand-in for the platform's message-bus connection.
package com.intellij.util.messages;

import com.intellij.openapi.Disposable;

public final class MessageBusConnection implements Disposable {
  private final MessageBus bus;

  MessageBusConnection(MessageBus bus) {
    this.bus = bus;
  }

  public <L> void subscribe(Topic<L> topic, L handler) {
    bus.add(this, topic, topic.getListenerClass(), handler);
  }

  public void disconnect() {
    bus.removeAll(this);
  }

  @Override
  public void dispose() {
    disconnect();
  }
}

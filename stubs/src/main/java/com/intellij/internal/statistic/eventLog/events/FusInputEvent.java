// Stand-in for the platform's input event of a usage-statistics record.
package com.intellij.internal.statistic.eventLog.events;

import java.awt.event.InputEvent;
import java.util.EventObject;

public final class FusInputEvent {
  private final EventObject event;

  private FusInputEvent(EventObject event) {
    this.event = event;
  }

  public static FusInputEvent from(EventObject event) {
    return event == null ? null : new FusInputEvent(event);
  }
}

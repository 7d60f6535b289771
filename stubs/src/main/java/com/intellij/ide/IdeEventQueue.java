// Stand-in for the platform's event queue: flushing runs what was posted to the event thread.
package com.intellij.ide;

import javax.swing.SwingUtilities;
import java.awt.EventQueue;

public final class IdeEventQueue {
  private static final IdeEventQueue INSTANCE = new IdeEventQueue();

  public static IdeEventQueue getInstance() {
    return INSTANCE;
  }

  public void flushQueue() {
    if (EventQueue.isDispatchThread()) return;
    try {
      SwingUtilities.invokeAndWait(() -> { });
    }
    catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}

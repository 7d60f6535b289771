// Stand-in for the platform's low-memory notifier: registered runnables run when the host signals low memory.
package com.intellij.openapi.util;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LowMemoryWatcher {
  private static final CopyOnWriteArrayList<LowMemoryWatcher> watchers = new CopyOnWriteArrayList<>();
  private final Runnable runnable;

  private LowMemoryWatcher(Runnable runnable) {
    this.runnable = runnable;
  }

  public static LowMemoryWatcher register(Runnable runnable) {
    LowMemoryWatcher watcher = new LowMemoryWatcher(runnable);
    watchers.add(watcher);
    return watcher;
  }

  public void stop() {
    watchers.remove(this);
  }

  /** Called by the host when the JVM runs low on memory. */
  public static void onLowMemorySignalReceived() {
    for (LowMemoryWatcher watcher : watchers) watcher.runnable.run();
  }
}

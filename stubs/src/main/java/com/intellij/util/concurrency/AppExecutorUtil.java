// Stand-in for the platform's shared application thread pools.
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class AppExecutorUtil {
  private static final ExecutorService pool = Executors.newCachedThreadPool(r -> daemon(r, "ApplicationPool"));
  private static final ScheduledExecutorService scheduled = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "ApplicationScheduled"));

  private AppExecutorUtil() {
  }

  private static Thread daemon(Runnable r, String name) {
    Thread thread = new Thread(r, name);
    thread.setDaemon(true);
    return thread;
  }

  public static ExecutorService getAppExecutorService() {
    return pool;
  }

  public static ScheduledExecutorService getAppScheduledExecutorService() {
    return scheduled;
  }
}

// Stand-in for the platform's usage statistics of toolbar clicks: the host sends none and keeps a count.
package com.intellij.internal.statistic.collectors.fus.ui.persistence;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.DataContext;
import java.awt.event.InputEvent;
import java.util.concurrent.atomic.AtomicInteger;

public final class ToolbarClicksCollector {
  private static final AtomicInteger clicks = new AtomicInteger();

  private ToolbarClicksCollector() {
  }

  public static void record(AnAction action, String place, InputEvent event, DataContext context) {
    clicks.incrementAndGet();
  }
}

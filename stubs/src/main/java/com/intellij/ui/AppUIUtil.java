// Stand-in for the platform's UI helpers of the application.
package com.intellij.ui;

import java.awt.RenderingHints;
import javax.swing.SwingUtilities;

public final class AppUIUtil {
  private AppUIUtil() {
  }

  public static void invokeOnEdt(Runnable runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run();
    else SwingUtilities.invokeLater(runnable);
  }

  /** The fractional metrics hint the UI renders text with. */
  public static Object getAdjustedFractionalMetricsValue() {
    return RenderingHints.VALUE_FRACTIONALMETRICS_OFF;
  }
}

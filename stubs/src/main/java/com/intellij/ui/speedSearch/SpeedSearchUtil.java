// Stand-in for the platform's speed-search helpers; the stand-in has no speed search to highlight.
package com.intellij.ui.speedSearch;

import com.intellij.ui.SimpleColoredComponent;

import javax.swing.JComponent;

public final class SpeedSearchUtil {
  private SpeedSearchUtil() {
  }

  public static void applySpeedSearchHighlighting(JComponent speedSearchEnabledComponent, SimpleColoredComponent coloredComponent,
                                                  boolean mainTextOnly, boolean selected) {
  }
}

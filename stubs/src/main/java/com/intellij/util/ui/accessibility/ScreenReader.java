// Stand-in for the platform's screen reader support: the host runs none.
package com.intellij.util.ui.accessibility;

public final class ScreenReader {
  private ScreenReader() {
  }

  public static boolean isActive() {
    return false;
  }
}

// Stand-in for the platform's switch of the new UI: the host shows the classic one.
package com.intellij.ui;

public final class ExperimentalUI {
  private ExperimentalUI() {
  }

  public static boolean isNewUI() {
    return false;
  }
}

// Stand-in for the platform's scaled UI value (not scaled here).
package com.intellij.util.ui;

public final class JBValue {
  private final int value;

  public JBValue(int value) {
    this.value = value;
  }

  public int get() {
    return value;
  }
}

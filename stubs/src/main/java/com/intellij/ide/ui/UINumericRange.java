// Stand-in for the platform's numeric range with a default value.
package com.intellij.ide.ui;

public final class UINumericRange {
  public final int initial;
  public final int min;
  public final int max;

  public UINumericRange(int initial, int min, int max) {
    this.initial = initial;
    this.min = min;
    this.max = max;
  }
}

// Stand-in for the platform's scaled insets (not scaled here).
package com.intellij.util.ui;

import java.awt.Insets;
import java.util.function.Supplier;

public class JBInsets extends Insets {
  public JBInsets(int top, int left, int bottom, int right) {
    super(top, left, bottom, right);
  }

  public static JBInsets emptyInsets() {
    return new JBInsets(0, 0, 0, 0);
  }

  /** Insets computed when asked; the host takes the value once. */
  public static JBInsets create(Supplier<Insets> update, Insets defaults) {
    Insets value = update.get();
    return new JBInsets(value.top, value.left, value.bottom, value.right);
  }
}

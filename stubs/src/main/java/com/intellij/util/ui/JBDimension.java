// Stand-in for the platform's scaled dimension (not scaled here).
package com.intellij.util.ui;

import java.awt.Dimension;

public class JBDimension extends Dimension {
  public JBDimension(int width, int height) {
    super(width, height);
  }

  public int width() {
    return width;
  }

  public int height() {
    return height;
  }
}

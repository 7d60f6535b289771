// Stand-in for the platform's theme-aware colour: one colour for light themes, one for dark (the host is light).
package com.intellij.ui;

import java.awt.Color;

public class JBColor extends Color {
  public static final JBColor GRAY = new JBColor(Color.GRAY, Color.GRAY);
  public static final JBColor gray = GRAY;
  public static final JBColor PINK = new JBColor(Color.PINK, Color.PINK);

  public JBColor(Color regular, Color dark) {
    super(regular.getRGB(), true);
  }

  public JBColor(int regular, int dark) {
    super(regular, true);
  }

  public static JBColor namedColor(String name, Color fallback) {
    return new JBColor(fallback, fallback);
  }

  public static Color border() {
    return Color.LIGHT_GRAY;
  }

  public static Color background() {
    return Color.WHITE;
  }
}

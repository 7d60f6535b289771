// Stand-in for the platform's font.
package com.intellij.util.ui;

import java.awt.Font;

public class JBFont extends Font {
  public JBFont(Font font) {
    super(font);
  }

  public JBFont asBold() {
    return new JBFont(deriveFont(Font.BOLD));
  }

  public static JBFont regular() {
    return new JBFont(UIUtil.getLabelFont());
  }

  public static JBFont h1() {
    return regular().biggerOn(9).asBold();
  }

  public JBFont biggerOn(float size) {
    return new JBFont(deriveFont(getSize2D() + size));
  }

  @Override
  public JBFont deriveFont(float size) {
    return new JBFont(super.deriveFont(size));
  }
}

// Stand-in for the platform's font facts.
package com.intellij.util.ui;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public final class FontInfo {
  private FontInfo() {
  }

  /** Whether a narrow and a wide letter take the same width. */
  public static boolean isMonospaced(Font font) {
    FontRenderContext context = new FontRenderContext(null, false, false);
    return font.getStringBounds("i", context).getWidth() == font.getStringBounds("W", context).getWidth();
  }
}

// Stand-in for the platform's error mark beside a scroll bar.
package com.intellij.ui.stripe;

import java.awt.Color;

public record ErrorStripe(Color color, int layer) {
  public static ErrorStripe create(Color color, int layer) {
    return color == null ? null : new ErrorStripe(color, layer);
  }
}

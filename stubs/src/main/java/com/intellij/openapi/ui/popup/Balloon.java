// Stand-in for the platform's balloon popup.
package com.intellij.openapi.ui.popup;

import com.intellij.ui.awt.RelativePoint;

public interface Balloon {
  enum Position {below, above, atLeft, atRight}

  default void show(RelativePoint target, Position position) {
  }
}

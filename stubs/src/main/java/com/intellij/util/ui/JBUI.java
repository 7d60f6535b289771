// Stand-in for the platform's scaled UI helpers (sizes are not scaled here) and theme colours.
package com.intellij.util.ui;

import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import java.awt.Color;

public final class JBUI {
  private JBUI() {
  }

  public static final class Borders {
    private Borders() {
    }

    public static Border empty() {
      return empty(0);
    }

    public static Border empty(int offsets) {
      return empty(offsets, offsets, offsets, offsets);
    }

    public static Border empty(int top, int left, int bottom, int right) {
      return new EmptyBorder(top, left, bottom, right);
    }
  }

  public static final class CurrentTheme {
    private CurrentTheme() {
    }

    public static final class Label {
      private Label() {
      }

      public static Color disabledForeground(boolean selected) {
        return selected ? UIUtil.getTreeSelectionForeground(true) : Color.GRAY;
      }
    }
  }
}

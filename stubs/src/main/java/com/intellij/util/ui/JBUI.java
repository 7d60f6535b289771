// Stand-in for the platform's scaled UI helpers (sizes are not scaled here) and theme colours.
package com.intellij.util.ui;

import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;
import java.awt.Color;
import java.awt.Insets;

public final class JBUI {
  private JBUI() {
  }

  public static int scale(int size) {
    return size;
  }

  public static JBDimension size(int width, int height) {
    return new JBDimension(width, height);
  }

  public static Insets insets(int all) {
    return insets(all, all, all, all);
  }

  public static Insets insets(int top, int left, int bottom, int right) {
    return new Insets(top, left, bottom, right);
  }

  public static Insets insetsLeft(int left) {
    return insets(0, left, 0, 0);
  }

  public static Insets insetsTop(int top) {
    return insets(top, 0, 0, 0);
  }

  public static final class Fonts {
    private Fonts() {
    }

    public static JBFont label() {
      return new JBFont(UIUtil.getLabelFont());
    }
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

    public static Border empty(int topAndBottom, int leftAndRight) {
      return empty(topAndBottom, leftAndRight, topAndBottom, leftAndRight);
    }

    public static Border empty(int top, int left, int bottom, int right) {
      return new EmptyBorder(top, left, bottom, right);
    }

    public static Border emptyLeft(int offset) {
      return empty(0, offset, 0, 0);
    }

    public static Border emptyTop(int offset) {
      return empty(offset, 0, 0, 0);
    }

    public static Border customLine(Color color, int top, int left, int bottom, int right) {
      return new MatteBorder(top, left, bottom, right, color);
    }

    public static Border merge(Border source, Border extra, boolean outer) {
      return outer ? new CompoundBorder(extra, source) : new CompoundBorder(source, extra);
    }
  }

  public static final class CurrentTheme {
    private CurrentTheme() {
    }

    public static final class MainToolbar {
      private MainToolbar() {
      }

      public static final class Dropdown {
        private Dropdown() {
        }

        public static Insets borderInsets() {
          return insets(3, 5, 3, 5);
        }
      }

      public static final class Button {
        private Button() {
        }

        public static JBValue hoverArc() {
          return new JBValue(12);
        }
      }
    }

    public static final class ToolWindow {
      private ToolWindow() {
      }

      public static Color headerBackground() {
        return new Color(0xF7F8FA);
      }
    }

    public static final class CustomFrameDecorations {
      private CustomFrameDecorations() {
      }

      public static Color separatorForeground() {
        return new Color(0xEBECF0);
      }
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

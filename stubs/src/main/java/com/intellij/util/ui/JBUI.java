// Stand-in for the platform's scaled UI helpers (sizes are not scaled here) and theme colours.
package com.intellij.util.ui;

import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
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

  public static JBInsets insets(int all) {
    return insets(all, all, all, all);
  }

  public static JBInsets insets(int topBottom, int leftRight) {
    return insets(topBottom, leftRight, topBottom, leftRight);
  }

  public static JBInsets insets(int top, int left, int bottom, int right) {
    return new JBInsets(top, left, bottom, right);
  }

  public static JBInsets insetsLeft(int left) {
    return insets(0, left, 0, 0);
  }

  public static JBInsets insetsTop(int top) {
    return insets(top, 0, 0, 0);
  }

  public static JBInsets insetsBottom(int bottom) {
    return insets(0, 0, bottom, 0);
  }

  public static JBInsets emptyInsets() {
    return insets(0);
  }

  public static final class Fonts {
    private Fonts() {
    }

    public static JBFont label() {
      return new JBFont(UIUtil.getLabelFont());
    }

    public static JBFont smallFont() {
      return label().deriveFont(label().getSize2D() - 2);
    }
  }

  public static final class Borders {
    private Borders() {
    }

    public static JBEmptyBorder empty() {
      return empty(0);
    }

    public static JBEmptyBorder empty(int offsets) {
      return empty(offsets, offsets, offsets, offsets);
    }

    public static JBEmptyBorder empty(Insets insets) {
      return new JBEmptyBorder(insets);
    }

    public static JBEmptyBorder empty(int topAndBottom, int leftAndRight) {
      return empty(topAndBottom, leftAndRight, topAndBottom, leftAndRight);
    }

    public static JBEmptyBorder empty(int top, int left, int bottom, int right) {
      return new JBEmptyBorder(top, left, bottom, right);
    }

    public static JBEmptyBorder emptyLeft(int offset) {
      return empty(0, offset, 0, 0);
    }

    public static JBEmptyBorder emptyTop(int offset) {
      return empty(offset, 0, 0, 0);
    }

    public static JBEmptyBorder emptyRight(int offset) {
      return empty(0, 0, 0, offset);
    }

    public static Border customLine(Color color) {
      return customLine(color, 1, 1, 1, 1);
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

    public static final class Popup {
      private Popup() {
      }

      public static final class Selection {
        public static final JBValue ARC = new JBValue(8);
        public static final JBValue LEFT_RIGHT_INSET = new JBValue(12);

        private Selection() {
        }
      }
    }

    public static final class LicenseDialog {
      private LicenseDialog() {
      }

      public static final class LicenseList {
        private LicenseList() {
        }

        public static Color getSeparatorColor() {
          return new Color(0xEBECF0);
        }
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

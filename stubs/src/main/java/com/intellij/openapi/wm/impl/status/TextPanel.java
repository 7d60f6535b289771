// Stand-in for the platform's status-bar text panel.
package com.intellij.openapi.wm.impl.status;

import javax.swing.Icon;
import javax.swing.JComponent;

public class TextPanel extends JComponent {
  private String text;

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
    repaint();
  }

  /** A text panel that also shows an icon. */
  public static class WithIconAndArrows extends TextPanel {
    private Icon icon;

    public Icon getIcon() {
      return icon;
    }

    public void setIcon(Icon icon) {
      this.icon = icon;
      repaint();
    }
  }
}

// Stand-in for the platform's scroll bar.
package com.intellij.ui.components;

import javax.swing.JScrollBar;

public class JBScrollBar extends JScrollBar {
  public JBScrollBar(int orientation) {
    super(orientation);
  }
}

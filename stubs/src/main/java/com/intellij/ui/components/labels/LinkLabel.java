// Stand-in for the platform's link label.
package com.intellij.ui.components.labels;

import javax.swing.Icon;
import javax.swing.JLabel;

public class LinkLabel<T> extends JLabel {
  private final LinkListener<T> listener;

  public LinkLabel(String text, Icon icon, LinkListener<T> listener) {
    super(text, icon, LEFT);
    this.listener = listener;
  }

  /** A click on the link. */
  public void doClick() {
    if (listener != null) listener.linkSelected(this, null);
  }
}

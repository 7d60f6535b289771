// Stand-in for the platform's rich tooltip: shown as the component's plain tooltip.
package com.intellij.ide;

import javax.swing.JComponent;
import java.awt.Component;

public class HelpTooltip {
  private String description;

  public HelpTooltip setDescription(String description) {
    this.description = description;
    return this;
  }

  public void installOn(JComponent component) {
    component.setToolTipText(description);
  }

  public static void dispose(Component component) {
    if (component instanceof JComponent c) c.setToolTipText(null);
  }

  public static void hide(Component component) {
  }
}

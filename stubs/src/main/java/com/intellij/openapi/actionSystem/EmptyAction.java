// Stand-in for the platform's action that does nothing and only carries a text and an icon.
package com.intellij.openapi.actionSystem;

import javax.swing.Icon;

public final class EmptyAction extends AnAction {
  private final String text;
  private final Icon icon;

  private EmptyAction(String text, Icon icon) {
    this.text = text;
    this.icon = icon;
  }

  public static AnAction createEmptyAction(String text, Icon icon, boolean alwaysEnabled) {
    return new EmptyAction(text, icon);
  }

  public String getText() {
    return text;
  }

  @Override
  public void actionPerformed(AnActionEvent e) {
  }
}

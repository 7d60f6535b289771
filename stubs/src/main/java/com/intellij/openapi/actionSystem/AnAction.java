// Stand-in for the platform's action.
package com.intellij.openapi.actionSystem;

public abstract class AnAction {
  private ShortcutSet shortcutSet;

  public abstract void actionPerformed(AnActionEvent e);

  public void update(AnActionEvent e) {
  }

  public ActionUpdateThread getActionUpdateThread() {
    return ActionUpdateThread.BGT;
  }

  /** Binds the shortcuts to this action on the component. */
  public void registerCustomShortcutSet(ShortcutSet shortcutSet, javax.swing.JComponent component) {
    this.shortcutSet = shortcutSet;
    component.putClientProperty(AnAction.class.getName() + "@" + System.identityHashCode(this), this);
  }

  public ShortcutSet getShortcutSet() {
    return shortcutSet;
  }
}

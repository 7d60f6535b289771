// Stand-in for the platform's action.
package com.intellij.openapi.actionSystem;

import javax.swing.Icon;
import java.util.function.Supplier;

public abstract class AnAction {
  private ShortcutSet shortcutSet;
  private final Presentation templatePresentation = new Presentation();

  public AnAction() {
  }

  public AnAction(String text) {
    templatePresentation.setText(text);
  }

  public AnAction(Supplier<String> text, Supplier<String> description, Supplier<? extends Icon> icon) {
    templatePresentation.setText(text.get());
    templatePresentation.setDescription(description.get());
    templatePresentation.setIcon(icon.get());
  }

  public final Presentation getTemplatePresentation() {
    return templatePresentation;
  }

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

// Stand-in for the platform's action.
package com.intellij.openapi.actionSystem;

import javax.swing.Icon;
import java.util.function.Supplier;

public abstract class AnAction {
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

  public void update(AnActionEvent e) {
  }

  public abstract void actionPerformed(AnActionEvent e);
}

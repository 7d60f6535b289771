// Stand-in for the platform's action that works while indexing.
package com.intellij.openapi.project;

import com.intellij.openapi.actionSystem.AnAction;

import javax.swing.Icon;
import java.util.function.Supplier;

public abstract class DumbAwareAction extends AnAction implements DumbAware {
  protected DumbAwareAction() {
  }

  protected DumbAwareAction(Supplier<String> text, Supplier<String> description, Supplier<? extends Icon> icon) {
    super(text, description, icon);
  }
}

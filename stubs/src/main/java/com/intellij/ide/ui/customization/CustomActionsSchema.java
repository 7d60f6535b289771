// Stand-in for the platform's user customization of menus: the stand-in has none, so the registered action is returned.
package com.intellij.ide.ui.customization;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;

public final class CustomActionsSchema {
  private static final CustomActionsSchema INSTANCE = new CustomActionsSchema();

  public static CustomActionsSchema getInstance() {
    return INSTANCE;
  }

  public AnAction getCorrectedAction(String id) {
    return ActionManager.getInstance().getAction(id);
  }
}

// Stand-in for the platform's helpers of the action tree: the names of the new toolbar's groups.
package com.intellij.openapi.keymap.impl.ui;

import com.intellij.idea.ActionsBundle;

public final class ActionsTreeUtil {
  private ActionsTreeUtil() {
  }

  public static String getExperimentalToolbar() {
    return ActionsBundle.message("group.NewToolbarActions.text");
  }

  public static String getExperimentalToolbarXamarin() {
    return ActionsBundle.message("group.NewToolbarActionsXamarin.text");
  }
}

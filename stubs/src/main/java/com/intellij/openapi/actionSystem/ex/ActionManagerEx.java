// Stand-in for the platform's action registry with its extended calls.
package com.intellij.openapi.actionSystem.ex;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.AnActionResult;

public abstract class ActionManagerEx extends ActionManager {
  /** Updates the action for the event and runs the performer when it is enabled. */
  public AnActionResult performWithActionCallbacks(AnAction action, AnActionEvent event, Runnable performer) {
    action.update(event);
    if (!event.getPresentation().isEnabled()) return AnActionResult.IGNORED;
    performer.run();
    return AnActionResult.PERFORMED;
  }
}

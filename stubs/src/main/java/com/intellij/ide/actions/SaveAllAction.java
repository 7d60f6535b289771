// Stand-in for the platform's Save All action.
package com.intellij.ide.actions;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;

public class SaveAllAction extends AnAction {
  @Override
  public void actionPerformed(AnActionEvent e) {
  }
}

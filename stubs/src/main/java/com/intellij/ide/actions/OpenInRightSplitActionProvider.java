// Stand-in for the platform's provider of "open in right split" for a component.
package com.intellij.ide.actions;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DataKey;

public interface OpenInRightSplitActionProvider {
  DataKey<OpenInRightSplitActionProvider> DATA_KEY = DataKey.create("OpenInRightSplitActionProvider");

  boolean canOpenInRightSplit(AnActionEvent e);

  boolean openInRightSplit(AnActionEvent e);
}

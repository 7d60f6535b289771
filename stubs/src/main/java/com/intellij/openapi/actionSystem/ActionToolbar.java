// Stand-in for the platform's toolbar of an action group.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.actionSystem.toolbarLayout.ToolbarLayoutStrategy;

import javax.swing.JComponent;

public interface ActionToolbar {
  JComponent getComponent();

  JComponent getTargetComponent();

  void setTargetComponent(JComponent component);

  ToolbarLayoutStrategy getLayoutStrategy();

  void setLayoutStrategy(ToolbarLayoutStrategy strategy);
}

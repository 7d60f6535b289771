// Stand-in for the platform's toolbar: a panel that keeps its group, target and layout.
package com.intellij.openapi.actionSystem.impl;

import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.actionSystem.ActionToolbar;
import com.intellij.openapi.actionSystem.toolbarLayout.ToolbarLayoutStrategy;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ActionToolbarImpl extends JPanel implements ActionToolbar {
  private final String place;
  private final ActionGroup group;
  private JComponent targetComponent;
  private ToolbarLayoutStrategy layoutStrategy;

  public ActionToolbarImpl(String place, ActionGroup group, boolean horizontal) {
    this.place = place;
    this.group = group;
  }

  public String getPlace() {
    return place;
  }

  public ActionGroup getActionGroup() {
    return group;
  }

  @Override
  public JComponent getComponent() {
    return this;
  }

  @Override
  public JComponent getTargetComponent() {
    return targetComponent;
  }

  @Override
  public void setTargetComponent(JComponent component) {
    targetComponent = component;
  }

  @Override
  public ToolbarLayoutStrategy getLayoutStrategy() {
    return layoutStrategy;
  }

  @Override
  public void setLayoutStrategy(ToolbarLayoutStrategy strategy) {
    layoutStrategy = strategy;
  }
}

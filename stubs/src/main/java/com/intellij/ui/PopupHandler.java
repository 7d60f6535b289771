// Stand-in for the platform's context-menu installer: the menu's group and place are kept on the component.
package com.intellij.ui;

import com.intellij.openapi.actionSystem.ActionGroup;

import javax.swing.JComponent;

public abstract class PopupHandler {
  public static final String GROUP_PROPERTY = "PopupHandler.group";
  public static final String PLACE_PROPERTY = "PopupHandler.place";

  public static void installPopupMenu(JComponent component, ActionGroup group, String place) {
    component.putClientProperty(GROUP_PROPERTY, group);
    component.putClientProperty(PLACE_PROPERTY, place);
  }
}

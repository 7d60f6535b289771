// Stand-in for the platform's schema of customizable action groups: the groups that the
// customization settings offer, by id. The stand-in keeps no user changes, so a corrected action is
// the registered one.
package com.intellij.ide.ui.customization;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CustomActionsSchema {
  private static final CustomActionsSchema INSTANCE = new CustomActionsSchema();
  private static final Map<String, String> settingsGroups = new ConcurrentHashMap<>();

  private CustomActionsSchema() {
  }

  public static CustomActionsSchema getInstance() {
    return INSTANCE;
  }

  public static void addSettingsGroup(String itemId, String itemName) {
    settingsGroups.put(itemId, itemName);
  }

  public AnAction getCorrectedAction(String id) {
    return ActionManager.getInstance().getAction(id);
  }
}

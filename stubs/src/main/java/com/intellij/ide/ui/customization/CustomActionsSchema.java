// Stand-in for the platform's schema of customizable action groups: the groups that the
// customization settings offer, by id.
package com.intellij.ide.ui.customization;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CustomActionsSchema {
  private static final Map<String, String> settingsGroups = new ConcurrentHashMap<>();

  private CustomActionsSchema() {
  }

  public static void addSettingsGroup(String itemId, String itemName) {
    settingsGroups.put(itemId, itemName);
  }
}

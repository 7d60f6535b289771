// Stand-in for the platform's categories of synced settings.
package com.intellij.openapi.components;

public enum SettingsCategory {
  UI, KEYMAP, CODE, TOOLS, SYSTEM, PLUGINS, OTHER
}

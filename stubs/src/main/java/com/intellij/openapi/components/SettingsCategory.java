// Stand-in for the platform's categories of settings.
package com.intellij.openapi.components;

public enum SettingsCategory {CODE, OTHER}

// Stand-in for the platform's data keys of the UI.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.wm.ToolWindow;

import java.awt.Component;

public class PlatformDataKeys extends CommonDataKeys {
  public static final DataKey<ToolWindow> TOOL_WINDOW = DataKey.create("TOOL_WINDOW");
  public static final DataKey<Component> CONTEXT_COMPONENT = DataKey.create("contextComponent");
}

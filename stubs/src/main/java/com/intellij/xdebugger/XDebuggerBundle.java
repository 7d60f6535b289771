// Stand-in for the platform's debugger message bundle.
package com.intellij.xdebugger;

import com.intellij.DynamicBundle;

public final class XDebuggerBundle extends DynamicBundle {
  private static final XDebuggerBundle INSTANCE = new XDebuggerBundle();

  private XDebuggerBundle() {
    super("messages.XDebuggerBundle");
  }

  public static String message(String key, Object... params) {
    return INSTANCE.getMessage(key, params);
  }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.browser;

import com.intellij.ide.confirm.ActionOptions;

public class ReflectiveModelBridge {
  public ReflectiveModelBridge(ActionOptions p0, long p1) {
    throw new UnsupportedOperationException();
  }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license;

public class BaseRegistry {
  public BaseRegistry(PluginHost p0, String p1) {
    throw new UnsupportedOperationException();
  }
}

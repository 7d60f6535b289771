// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.jetbrains.crypto;

public class ConfigItem {
  public ConfigItem(String p0, String p1, String p2, String p3) {
    throw new UnsupportedOperationException();
  }
}

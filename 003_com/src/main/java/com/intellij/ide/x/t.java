// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.x;

public interface t {
  boolean x(Object component);
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license;

public class ReflectiveModelAccessor {
  public ReflectiveModelAccessor(Handler[] p0, Handler p1, long p2) {
    throw new UnsupportedOperationException();
  }
}

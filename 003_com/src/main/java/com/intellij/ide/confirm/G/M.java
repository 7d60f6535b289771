// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm.G;

public interface M {
  default void x(long key) {
    throw new UnsupportedOperationException();
  }
}

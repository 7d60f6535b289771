// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.x.u.x;

public class b<T> {
  public b(Object p0) {
    throw new UnsupportedOperationException();
  }

  public T x() {
    throw new UnsupportedOperationException();
  }
}

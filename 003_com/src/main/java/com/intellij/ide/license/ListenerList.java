// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license;

public class ListenerList<T> {
  public ListenerList(long p0, T p1, Object p2) {
    throw new UnsupportedOperationException();
  }
}

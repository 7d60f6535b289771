// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.jetbrains.crypto;

public class ObjectPool<T> {
  public ObjectPool(long p0, int p1, DocumentBuilderSource p2, char p3) {
    throw new UnsupportedOperationException();
  }
}

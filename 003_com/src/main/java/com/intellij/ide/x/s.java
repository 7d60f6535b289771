// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.x;

import kotlinx.coroutines.Deferred;

public class s {
  public Iterable x_7(long key) {
    throw new UnsupportedOperationException();
  }

  public boolean w(long key) {
    throw new UnsupportedOperationException();
  }

  public void x(long key, String name, String value, com.intellij.ide.x.m handler) {
    throw new UnsupportedOperationException();
  }

  public void x(com.intellij.ide.x.j item, long key) {
    throw new UnsupportedOperationException();
  }

  public com.intellij.ide.assets.E x_5(long key) {
    throw new UnsupportedOperationException();
  }

  public com.intellij.ide.assets.H x_4(long key) {
    throw new UnsupportedOperationException();
  }

  public String G_3(long key) {
    throw new UnsupportedOperationException();
  }

  public com.intellij.ide.assets.Q x_6(long keyHigh, char keyLow) {
    throw new UnsupportedOperationException();
  }

  public Deferred x_17(long keyHigh, char keyLow) {
    throw new UnsupportedOperationException();
  }
}

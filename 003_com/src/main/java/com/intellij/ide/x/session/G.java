// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.x.session;

import com.intellij.ide.x.u.O;

public class G extends O {
  public G(long p0, String p1) {
    throw new UnsupportedOperationException();
  }

  @Override
  public String G(long key) {
    throw new UnsupportedOperationException();
  }

  @Override
  public String k(long key, String name) {
    throw new UnsupportedOperationException();
  }

  @Override
  public String x(long key, String name) {
    throw new UnsupportedOperationException();
  }

  @Override
  public String x(String scope, long key, String name, String value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public String G(String name, long key) {
    throw new UnsupportedOperationException();
  }

  @Override
  public String w() {
    throw new UnsupportedOperationException();
  }

  @Override
  public String x() {
    throw new UnsupportedOperationException();
  }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm.G;

import javax.swing.JPanel;

public class D<T> extends JPanel {
  void G(long key) {
    throw new UnsupportedOperationException();
  }

  public static String x() {
    throw new UnsupportedOperationException();
  }

  public D(long p0, T p1) {
    throw new UnsupportedOperationException();
  }
}

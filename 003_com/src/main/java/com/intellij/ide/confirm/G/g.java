// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm.G;

import javax.swing.JPanel;

public class g<T> extends JPanel {
  void G(long key) {
    throw new UnsupportedOperationException();
  }

  public g(long p0, char p1, T p2) {
    throw new UnsupportedOperationException();
  }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm.G;

import javax.swing.JPanel;

public class xt<T> extends JPanel {
  public xt(long p0, com.intellij.ide.x.u.xj p1, com.intellij.ide.browser.D p2) {
    throw new UnsupportedOperationException();
  }

  void G(long key) {
    throw new UnsupportedOperationException();
  }
}

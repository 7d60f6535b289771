// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.x.u.settings;

import javax.swing.JPanel;

public class BasePanel<T> extends JPanel {
  void buildLayout(long key) {
    throw new UnsupportedOperationException();
  }

  public BasePanel(long p0, char p1, Object p2) {
    throw new UnsupportedOperationException();
  }
}

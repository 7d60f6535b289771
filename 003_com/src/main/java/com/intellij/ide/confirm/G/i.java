// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.confirm.G;

import com.intellij.ide.browser.B;
import javax.swing.JPanel;

public class i<T> extends D<T> {
  protected boolean k() {
    throw new UnsupportedOperationException();
  }

  JPanel x_5(long key) {
    throw new UnsupportedOperationException();
  }

  int x(long key) {
    throw new UnsupportedOperationException();
  }

  public i(long p0, T p1) {
    super(p0, p1);
    throw new UnsupportedOperationException();
  }
}

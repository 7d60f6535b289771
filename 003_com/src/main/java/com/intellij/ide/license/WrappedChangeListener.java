// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.license;

import com.intellij.ide.confirm.ChangeListener;

public class WrappedChangeListener extends ChangeListener {
  public WrappedChangeListener(ChangeListener p0, long p1) {
    throw new UnsupportedOperationException();
  }
}

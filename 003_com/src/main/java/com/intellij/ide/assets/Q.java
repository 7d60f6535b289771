// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.assets;

import java.util.Date;
import com.intellij.ide.assets.G.f;

public interface Q {
  default f x(String id, long number, String first, String second, int count, String third, String fourth, String fifth, long key) {
    throw new UnsupportedOperationException();
  }

  default Date G(long keyHigh, char keyLow) {
    throw new UnsupportedOperationException();
  }

  default Date x(long keyHigh, char keyLow) {
    throw new UnsupportedOperationException();
  }

  default com.intellij.ide.x.t x() {
    throw new UnsupportedOperationException();
  }
}

// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.x.u.x;

import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Consumer;

public interface Y {
  default com.intellij.ide.x.u.xj x(long token) {
    throw new UnsupportedOperationException();
  }

  default z x(s key, Consumer listener, long token, char tokenLow) {
    throw new UnsupportedOperationException();
  }

  default z x(long token, s first, char tokenLow, s second, Consumer listener) {
    throw new UnsupportedOperationException();
  }

  default void x(s key, long token, Object value) {
    throw new UnsupportedOperationException();
  }

  default Object x(s key, long token) {
    throw new UnsupportedOperationException();
  }

  default z x(s target, long token, s source, Function mapper) {
    throw new UnsupportedOperationException();
  }

  default z x(s target, long token, s first, s second, BiFunction combiner) {
    throw new UnsupportedOperationException();
  }
}

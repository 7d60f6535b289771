// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.intellij.ide.browser;

import java.util.function.Consumer;
import java.util.function.BiFunction;
import java.util.function.Function;
import com.intellij.ide.confirm.xj;

public interface Y {
  default xj x(long key) {
    throw new UnsupportedOperationException();
  }

  default void x(s property, long key, Object value) {
    throw new UnsupportedOperationException();
  }

  default Object x(s property, long key) {
    throw new UnsupportedOperationException();
  }

  default com.intellij.ide.x.u.x.z x(s property, long key, s source, Function function) {
    throw new UnsupportedOperationException();
  }

  default com.intellij.ide.x.u.x.z x(s property, long key, s first, s second, BiFunction function) {
    throw new UnsupportedOperationException();
  }

  default com.intellij.ide.x.u.x.z x(s property, Consumer consumer, long keyHigh, char keyLow) {
    throw new UnsupportedOperationException();
  }

  default com.intellij.ide.x.u.x.z x(long keyHigh, s property, char keyLow, s source, Consumer consumer) {
    throw new UnsupportedOperationException();
  }
}

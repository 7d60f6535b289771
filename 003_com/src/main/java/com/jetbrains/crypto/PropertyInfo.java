// Declared from its callers in the obfuscated code; its body is not in the sources.
package com.jetbrains.crypto;

import java.lang.reflect.Method;

public class PropertyInfo {
  public PropertyInfo(String p0, Class<?> p1, long p2, Method p3, Method p4, char p5) {
    throw new UnsupportedOperationException();
  }
}

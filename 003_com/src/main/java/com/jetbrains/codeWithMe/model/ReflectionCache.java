// Member references of the certificate code, by numeric id. The id table is not in the sources: every call throws,
// saying the reference is hidden.
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionCache {
  private ReflectionCache() {
  }

  public static Method method(long id, long key) {
    throw hidden(id);
  }

  public static Field field(long id, long key) {
    throw hidden(id);
  }

  public static Object[] args(Object... values) {
    throw hidden(values.length);
  }

  public static Object[] noArgs() {
    throw hidden(0);
  }

  private static UnsupportedOperationException hidden(Object id) {
    return new UnsupportedOperationException("the member reference " + id + " is hidden");
  }
}

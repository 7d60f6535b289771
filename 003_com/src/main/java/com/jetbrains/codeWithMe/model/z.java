// Member references of the obfuscated UI and registry code, by numeric id (c: a field, d: a method, a and d(): their
// arguments). The id table is not in the sources: every call throws, saying the reference is hidden.
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class z {
  private z() {
  }

  public static Object[] a(Object... values) {
    throw hidden(values.length);
  }

  public static Field c(long id, long key) {
    throw hidden(id);
  }

  public static Method d(long id, long key) {
    throw hidden(id);
  }

  public static Object[] d() {
    throw hidden(0);
  }

  private static UnsupportedOperationException hidden(Object id) {
    return new UnsupportedOperationException("the member reference " + id + " is hidden");
  }
}

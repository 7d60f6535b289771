// Member references of the licence descriptor, by numeric id. The id table is not in the sources: every call throws,
// saying the reference is hidden.
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionDispatcher {
  private ReflectionDispatcher() {
  }

  public static Method resolveMethod(long id, long key) {
    throw hidden(id);
  }

  public static Field resolveField(long id, long key) {
    throw hidden(id);
  }

  public static Object[] argumentsFor(Object... values) {
    throw hidden(values.length);
  }

  public static Object[] errorArguments(Object... values) {
    throw hidden(values.length);
  }

  public static Object[] noArguments() {
    throw hidden(0);
  }

  private static UnsupportedOperationException hidden(Object id) {
    return new UnsupportedOperationException("the member reference " + id + " is hidden");
  }
}

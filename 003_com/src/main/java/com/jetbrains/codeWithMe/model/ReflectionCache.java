// Member references of the certificate code, by numeric id. The id table is not in the sources: every call throws,
// saying the reference is hidden.
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionCache {
  private ReflectionCache() {
  }

  public static Method method(long id, long key) {
    throw ReflectionBridge.hidden();
  }

  public static Field field(long id, long key) {
    throw ReflectionBridge.hidden();
  }

  public static Object[] args(Object... values) {
    throw ReflectionBridge.hidden();
  }

  public static Object[] noArgs() {
    throw ReflectionBridge.hidden();
  }
}

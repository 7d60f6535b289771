// Member references of the licence descriptor, by numeric id. The id table is not in the sources: every call throws,
// saying the reference is hidden.
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionDispatcher {
  private ReflectionDispatcher() {
  }

  public static Method resolveMethod(long id, long key) {
    throw ReflectionBridge.hidden();
  }

  public static Field resolveField(long id, long key) {
    throw ReflectionBridge.hidden();
  }

  public static Object[] argumentsFor(Object... values) {
    throw ReflectionBridge.hidden();
  }

  public static Object[] errorArguments(Object... values) {
    throw ReflectionBridge.hidden();
  }

  public static Object[] noArguments() {
    throw ReflectionBridge.hidden();
  }
}

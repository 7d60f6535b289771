// Stand-in for the platform's registry of internal switches: keys are off unless set.
package com.intellij.openapi.util.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
  private static final Map<String, Boolean> values = new ConcurrentHashMap<>();

  private Registry() {
  }

  public static boolean is(String key) {
    return values.getOrDefault(key, false);
  }

  public static boolean is(String key, boolean defaultValue) {
    return values.getOrDefault(key, defaultValue);
  }

  public static void setValue(String key, boolean value) {
    values.put(key, value);
  }
}

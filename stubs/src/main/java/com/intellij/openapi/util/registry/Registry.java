// Stand-in for the platform's registry of internal settings: values are strings set by key; a key
// never set reads as empty (off, 0, no colour) unless the caller gives a default.
package com.intellij.openapi.util.registry;

import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
  private static final ConcurrentHashMap<String, RegistryValue> values = new ConcurrentHashMap<>();

  private Registry() {
  }

  public static RegistryValue get(String key) {
    return values.computeIfAbsent(key, RegistryValue::new);
  }

  public static boolean is(String key) {
    return get(key).asBoolean();
  }

  public static boolean is(String key, boolean defaultValue) {
    RegistryValue value = get(key);
    return value.isSet() ? value.asBoolean() : defaultValue;
  }

  public static void setValue(String key, boolean value) {
    get(key).setValue(value);
  }

  public static int intValue(String key, int defaultValue, int minValue, int maxValue) {
    RegistryValue value = get(key);
    return value.isSet() ? Math.max(minValue, Math.min(maxValue, value.asInteger())) : defaultValue;
  }
}

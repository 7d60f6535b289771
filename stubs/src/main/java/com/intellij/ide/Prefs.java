// Stand-in for the platform's per-user preferences; the host keeps them in memory for the run.
package com.intellij.ide;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Prefs {
  private static final Map<String, String> values = new ConcurrentHashMap<>();

  private Prefs() {
  }

  public static String get(String key, String defaultValue) {
    return values.getOrDefault(key, defaultValue);
  }

  public static void put(String key, String value) {
    if (value == null) values.remove(key);
    else values.put(key, value);
  }

  public static void remove(String key) {
    values.remove(key);
  }
}

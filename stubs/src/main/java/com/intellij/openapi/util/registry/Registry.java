// Stand-in for the platform's registry of advanced switches: a key is on when the system property of its name is "true".
package com.intellij.openapi.util.registry;

public final class Registry {
  private Registry() {
  }

  public static boolean is(String key) {
    return Boolean.getBoolean(key);
  }
}

// Stand-in for the platform's bundle of common UI words.
package com.intellij;

public final class CommonBundle extends DynamicBundle {
  private static final CommonBundle INSTANCE = new CommonBundle();

  private CommonBundle() {
    super("messages.CommonBundle");
  }

  public static String message(String key, Object... params) {
    return INSTANCE.getMessage(key, params);
  }
}

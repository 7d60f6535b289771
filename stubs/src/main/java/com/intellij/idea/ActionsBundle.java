// Stand-in for the platform's bundle of action texts.
package com.intellij.idea;

import com.intellij.DynamicBundle;

import java.util.function.Supplier;

public final class ActionsBundle extends DynamicBundle {
  private static final ActionsBundle INSTANCE = new ActionsBundle();

  private ActionsBundle() {
    super("messages.ActionsBundle");
  }

  public static String message(String key, Object... params) {
    return INSTANCE.getMessage(key, params);
  }

  public static Supplier<String> messagePointer(String key, Object... params) {
    return INSTANCE.getLazyMessage(key, params);
  }
}

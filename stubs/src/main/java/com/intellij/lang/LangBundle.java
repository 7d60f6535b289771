// Stand-in for the platform's bundle of language and link words.
package com.intellij.lang;

import com.intellij.DynamicBundle;

public final class LangBundle extends DynamicBundle {
  private static final LangBundle INSTANCE = new LangBundle();

  private LangBundle() {
    super("messages.LangBundle");
  }

  public static String message(String key, Object... params) {
    return INSTANCE.getMessage(key, params);
  }
}

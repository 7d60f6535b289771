// Stand-in for the platform's command-line helpers: the special quote marks a parameter that is
// passed on Windows as written.
package com.intellij.execution;

public final class CommandLineUtil {
  private static final char SPECIAL_QUOTE = '\uE000';

  private CommandLineUtil() {
  }

  public static String specialQuote(String parameter) {
    return SPECIAL_QUOTE + parameter + SPECIAL_QUOTE;
  }
}

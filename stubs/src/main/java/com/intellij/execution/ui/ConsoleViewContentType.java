// Stand-in for the platform's kinds of console text.
package com.intellij.execution.ui;

public final class ConsoleViewContentType {
  public static final ConsoleViewContentType NORMAL_OUTPUT = new ConsoleViewContentType("NORMAL_OUTPUT");
  public static final ConsoleViewContentType ERROR_OUTPUT = new ConsoleViewContentType("ERROR_OUTPUT");

  private final String name;

  private ConsoleViewContentType(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}

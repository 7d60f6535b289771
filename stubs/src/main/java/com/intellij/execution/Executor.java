// Stand-in for the platform's executor (Run, Debug, ...).
package com.intellij.execution;

public class Executor {
  private final String id;

  public Executor(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }
}

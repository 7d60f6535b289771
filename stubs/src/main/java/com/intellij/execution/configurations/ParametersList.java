// Stand-in for the platform's list of a command line's parameters.
package com.intellij.execution.configurations;

import java.util.ArrayList;
import java.util.List;

public final class ParametersList {
  private final List<String> parameters = new ArrayList<>();

  public List<String> getList() {
    return List.copyOf(parameters);
  }

  public void add(String parameter) {
    parameters.add(parameter);
  }

  public void clearAll() {
    parameters.clear();
  }
}

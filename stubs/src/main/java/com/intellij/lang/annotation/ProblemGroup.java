// Stand-in for the platform's group of problems shown and fixed together.
package com.intellij.lang.annotation;

public interface ProblemGroup {
  String getProblemName();
}

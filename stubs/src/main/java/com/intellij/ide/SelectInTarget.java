// Stand-in for the platform's target of Select In.
package com.intellij.ide;

public interface SelectInTarget {
  boolean canSelect(SelectInContext context);

  void selectIn(SelectInContext context, boolean requestFocus);

  default String getToolWindowId() {
    return null;
  }

  default String getMinorViewId() {
    return null;
  }
}

// Stand-in for the platform's order of settings pages among their siblings.
package com.intellij.openapi.options.ex;

public interface Weighted {
  int getWeight();
}

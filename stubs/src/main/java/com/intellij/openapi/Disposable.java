// Stand-in for the platform's disposable contract.
package com.intellij.openapi;

public interface Disposable {
  void dispose();
}

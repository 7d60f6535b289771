// Stand-in for the platform's start-up phases; the host is ready once it has started.
package com.intellij.diagnostic;

public enum LoadingState {
  APP_READY;

  public boolean isOccurred() {
    return true;
  }
}

// Stand-in for the platform's component whose state the host saves and loads (see its @State).
package com.intellij.openapi.components;

public interface PersistentStateComponent<T> {
  T getState();

  void loadState(T state);
}

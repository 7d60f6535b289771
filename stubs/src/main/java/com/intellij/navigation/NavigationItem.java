// Stand-in for the platform's item that can be navigated to.
package com.intellij.navigation;

public interface NavigationItem {
  String getName();

  default void navigate(boolean requestFocus) {
  }
}

// Stand-in for the platform's listener of check-state changes.
package com.intellij.ui;

public interface CheckboxTreeListener {
  default void nodeStateChanged(CheckedTreeNode node) {
  }

  default void beforeNodeStateChanged(CheckedTreeNode node) {
  }

  default void mouseDoubleClicked(CheckedTreeNode node) {
  }
}

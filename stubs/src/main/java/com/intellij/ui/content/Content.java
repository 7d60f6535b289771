// Stand-in for the platform's tool-window content (a tab).
package com.intellij.ui.content;

import com.intellij.openapi.util.UserDataHolderBase;

public class Content extends UserDataHolderBase {
  private final String displayName;
  ContentManager manager;

  public Content(String displayName) {
    this.displayName = displayName;
  }

  public String getDisplayName() {
    return displayName;
  }

  public boolean isSelected() {
    return manager != null && manager.getSelectedContent() == this;
  }

  @Override
  public String toString() {
    return displayName;
  }
}

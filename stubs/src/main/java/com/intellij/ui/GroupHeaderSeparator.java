// Stand-in for the platform's header separator of a list group.
package com.intellij.ui;

import java.awt.Insets;

public class GroupHeaderSeparator extends SeparatorWithText {
  private boolean hideLine;

  public GroupHeaderSeparator(Insets labelInsets) {
  }

  public void setHideLine(boolean hideLine) {
    this.hideLine = hideLine;
  }
}

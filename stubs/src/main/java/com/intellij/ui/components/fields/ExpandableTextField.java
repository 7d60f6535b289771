// Stand-in for the platform's text field that can expand into a multi-line popup.
package com.intellij.ui.components.fields;

import com.intellij.util.ui.StatusText;

import javax.swing.JTextField;

public class ExpandableTextField extends JTextField {
  private final StatusText emptyText = new StatusText();

  public StatusText getEmptyText() {
    return emptyText;
  }
}

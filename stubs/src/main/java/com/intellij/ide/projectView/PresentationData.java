// Stand-in for the platform's presentation of a tree node: text, icon, text attributes.
package com.intellij.ide.projectView;

import com.intellij.openapi.editor.colors.TextAttributesKey;

import javax.swing.Icon;

public class PresentationData {
  private String presentableText;
  private Icon icon;
  private TextAttributesKey textAttributesKey;

  public String getPresentableText() {
    return presentableText;
  }

  public void setPresentableText(String text) {
    presentableText = text;
  }

  public Icon getIcon(boolean open) {
    return icon;
  }

  public Icon getIcon() {
    return icon;
  }

  public void setIcon(Icon icon) {
    this.icon = icon;
  }

  public TextAttributesKey getTextAttributesKey() {
    return textAttributesKey;
  }

  public void setAttributesKey(TextAttributesKey key) {
    textAttributesKey = key;
  }
}

// Stand-in for the platform's named key of text colours and font style.
package com.intellij.openapi.editor.colors;

public final class TextAttributesKey {
  private final String name;

  private TextAttributesKey(String name) {
    this.name = name;
  }

  public static TextAttributesKey createTextAttributesKey(String externalName) {
    return new TextAttributesKey(externalName);
  }

  public String getExternalName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}

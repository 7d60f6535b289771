// Stand-in for the platform's colour scheme: attributes by key and the editor font size.
package com.intellij.openapi.editor.colors;

import com.intellij.openapi.editor.markup.TextAttributes;

import java.util.HashMap;
import java.util.Map;

public class EditorColorsScheme {
  private final Map<TextAttributesKey, TextAttributes> attributes = new HashMap<>();
  private float editorFontSize = 13;

  public TextAttributes getAttributes(TextAttributesKey key) {
    return attributes.get(key);
  }

  public void setAttributes(TextAttributesKey key, TextAttributes value) {
    attributes.put(key, value);
  }

  public float getEditorFontSize() {
    return editorFontSize;
  }

  public void setEditorFontSize(float size) {
    editorFontSize = size;
  }
}

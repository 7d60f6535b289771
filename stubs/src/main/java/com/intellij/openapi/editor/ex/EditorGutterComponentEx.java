// Stand-in for the platform's editor gutter.
package com.intellij.openapi.editor.ex;

import javax.swing.JComponent;

public abstract class EditorGutterComponentEx extends JComponent {
  private boolean paintBackground = true;

  public boolean isPaintBackground() {
    return paintBackground;
  }

  public void setPaintBackground(boolean value) {
    paintBackground = value;
  }
}

// Stand-in for the platform's mouse event in an editor.
package com.intellij.openapi.editor.event;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.Inlay;

import java.awt.event.MouseEvent;

public class EditorMouseEvent {
  private final Editor editor;
  private final MouseEvent mouseEvent;
  private final EditorMouseEventArea area;
  private final Inlay<?> inlay;

  public EditorMouseEvent(Editor editor, MouseEvent mouseEvent, EditorMouseEventArea area, Inlay<?> inlay) {
    this.editor = editor;
    this.mouseEvent = mouseEvent;
    this.area = area;
    this.inlay = inlay;
  }

  public Editor getEditor() {
    return editor;
  }

  public MouseEvent getMouseEvent() {
    return mouseEvent;
  }

  public EditorMouseEventArea getArea() {
    return area;
  }

  /** The inlay under the mouse, or null. */
  public Inlay<?> getInlay() {
    return inlay;
  }
}

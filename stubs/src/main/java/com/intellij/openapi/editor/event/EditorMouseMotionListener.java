// Stand-in for the platform's listener to mouse moves over editors.
package com.intellij.openapi.editor.event;

public interface EditorMouseMotionListener {
  default void mouseMoved(EditorMouseEvent e) {
  }

  default void mouseDragged(EditorMouseEvent e) {
  }
}

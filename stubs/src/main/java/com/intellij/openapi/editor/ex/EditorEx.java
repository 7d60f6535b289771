// Stand-in for the platform's extended editor.
package com.intellij.openapi.editor.ex;

import com.intellij.openapi.editor.Editor;

import javax.swing.JScrollPane;
import java.awt.Color;

public interface EditorEx extends Editor {
  EditorGutterComponentEx getGutterComponentEx();

  boolean isOneLineMode();

  void setOneLineMode(boolean oneLineMode);

  void setHorizontalScrollbarVisible(boolean visible);

  void setVerticalScrollbarVisible(boolean visible);

  JScrollPane getScrollPane();

  Color getBackgroundColor();

  String getContextMenuGroupId();

  void setContextMenuGroupId(String groupId);
}

// Stand-in for the platform's extended editor.
package com.intellij.openapi.editor.ex;

import com.intellij.openapi.editor.Editor;

import javax.swing.JComponent;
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

  FoldingModelEx getFoldingModel();

  /** The header that stays when a temporary one (a search bar) is closed. */
  JComponent getPermanentHeaderComponent();

  void setPermanentHeaderComponent(JComponent component);

  JComponent getHeaderComponent();

  void setHeaderComponent(JComponent header);
}

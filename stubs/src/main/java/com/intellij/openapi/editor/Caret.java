// Stand-in for the platform's editor caret with its selection.
package com.intellij.openapi.editor;

public interface Caret {
  Editor getEditor();

  int getOffset();

  void moveToOffset(int offset);

  LogicalPosition getLogicalPosition();

  void moveToLogicalPosition(LogicalPosition pos);

  boolean hasSelection();

  int getSelectionStart();

  int getSelectionEnd();

  void setSelection(int startOffset, int endOffset);

  void removeSelection();
}

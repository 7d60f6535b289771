// Stand-in for the platform's text editor.
package com.intellij.openapi.editor;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.openapi.vfs.VirtualFile;

public interface Editor extends UserDataHolder {
  Document getDocument();

  CaretModel getCaretModel();

  Project getProject();

  VirtualFile getVirtualFile();

  boolean isViewer();

  boolean isInsertMode();

  LogicalPosition offsetToLogicalPosition(int offset);

  int logicalPositionToOffset(LogicalPosition pos);
}

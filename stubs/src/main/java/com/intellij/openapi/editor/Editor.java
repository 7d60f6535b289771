// Stand-in for the platform's editor.
package com.intellij.openapi.editor;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.openapi.vfs.VirtualFile;

import javax.swing.JComponent;
import java.awt.Point;

public interface Editor extends UserDataHolder {
  Document getDocument();

  Project getProject();

  JComponent getComponent();

  JComponent getContentComponent();

  EditorSettings getSettings();

  boolean isDisposed();

  CaretModel getCaretModel();

  VirtualFile getVirtualFile();

  boolean isViewer();

  boolean isInsertMode();

  LogicalPosition offsetToLogicalPosition(int offset);

  int logicalPositionToOffset(LogicalPosition pos);

  LogicalPosition xyToLogicalPosition(Point p);
}

// Stand-in for the platform's editor.
package com.intellij.openapi.editor;

import com.intellij.openapi.editor.colors.EditorColorsManager;
import com.intellij.openapi.editor.colors.EditorColorsScheme;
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

  /** The stand-in's editors all use the global scheme. */
  default EditorColorsScheme getColorsScheme() {
    return EditorColorsManager.getInstance().getGlobalScheme();
  }

  default SelectionModel getSelectionModel() {
    return SelectionModel.of(this);
  }

  CaretModel getCaretModel();

  VirtualFile getVirtualFile();

  boolean isViewer();

  boolean isInsertMode();

  LogicalPosition offsetToLogicalPosition(int offset);

  int logicalPositionToOffset(LogicalPosition pos);

  LogicalPosition xyToLogicalPosition(Point p);
}

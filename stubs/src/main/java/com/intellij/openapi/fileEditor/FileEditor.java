// Stand-in for the platform's editor of a file.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.util.UserDataHolder;
import com.intellij.openapi.vfs.VirtualFile;

import javax.swing.JComponent;

public interface FileEditor extends UserDataHolder {
  JComponent getComponent();

  VirtualFile getFile();
}

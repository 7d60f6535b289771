// Stand-in for the platform's file element.
package com.intellij.psi;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.vfs.VirtualFile;

public interface PsiFile extends PsiElement {
  FileViewProvider getViewProvider();

  VirtualFile getVirtualFile();

  FileType getFileType();

  String getName();
}

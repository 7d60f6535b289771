// Stand-in for the platform's file element.
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;

public interface PsiFile {
  VirtualFile getVirtualFile();
}

// Stand-in for the platform's path of a file under version control.
package com.intellij.openapi.vcs;

import com.intellij.openapi.vfs.VirtualFile;

public record FilePath(VirtualFile virtualFile) {
  public VirtualFile getVirtualFile() {
    return virtualFile;
  }
}

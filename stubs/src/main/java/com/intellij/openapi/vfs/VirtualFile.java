// Stand-in for the platform's virtual file.
package com.intellij.openapi.vfs;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.util.UserDataHolderBase;

public abstract class VirtualFile extends UserDataHolderBase {
  public abstract String getName();

  public abstract String getPath();

  public abstract boolean isWritable();

  /** The host registers no file types, so a file has none. */
  public FileType getFileType() {
    return null;
  }

  @Override
  public String toString() {
    return getPath();
  }
}

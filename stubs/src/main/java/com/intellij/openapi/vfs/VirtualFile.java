// Stand-in for the platform's virtual file.
package com.intellij.openapi.vfs;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.util.UserDataHolderBase;

import java.nio.file.Path;

public abstract class VirtualFile extends UserDataHolderBase {
  public abstract String getName();

  public abstract String getPath();

  public abstract boolean isWritable();

  public VirtualFile getParent() {
    return null;
  }

  public boolean isDirectory() {
    return false;
  }

  public boolean isValid() {
    return true;
  }

  public String getUrl() {
    return "file://" + getPath();
  }

  /** Only files of the local file system have a path there. */
  public Path toNioPath() {
    throw new UnsupportedOperationException("not a local file: " + this);
  }


  /** The host registers no file types, so a file has none. */
  public FileType getFileType() {
    return null;
  }

  @Override
  public String toString() {
    return getPath();
  }
}

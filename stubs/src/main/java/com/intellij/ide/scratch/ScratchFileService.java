// Stand-in for the platform's scratch files: files under the scratches folder have the scratch root type.
package com.intellij.ide.scratch;

import com.intellij.openapi.vfs.VirtualFile;

public final class ScratchFileService {
  private static final ScratchFileService INSTANCE = new ScratchFileService();
  public static final Object SCRATCHES = "scratches";

  public static ScratchFileService getInstance() {
    return INSTANCE;
  }

  public Object getRootType(VirtualFile file) {
    return file != null && file.getPath().contains("/scratches/") ? SCRATCHES : null;
  }
}

// Stand-in for the platform's file helpers.
package com.intellij.openapi.vfs;

public final class VfsUtil {
  private VfsUtil() {
  }

  /** True when the ancestor is a parent of the file, or the file itself unless strict. */
  public static boolean isAncestor(VirtualFile ancestor, VirtualFile file, boolean strict) {
    for (VirtualFile f = strict ? file.getParent() : file; f != null; f = f.getParent()) {
      if (f.equals(ancestor)) return true;
    }
    return false;
  }
}

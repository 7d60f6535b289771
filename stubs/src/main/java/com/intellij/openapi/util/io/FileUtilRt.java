// Stand-in for the platform's runtime file-name helpers.
package com.intellij.openapi.util.io;

public final class FileUtilRt {
  private FileUtilRt() {
  }

  public static String toSystemDependentName(String path, char separatorChar) {
    return path.replace('/', separatorChar).replace('\\', separatorChar);
  }
}

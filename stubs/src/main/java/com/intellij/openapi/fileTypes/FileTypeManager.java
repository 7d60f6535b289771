// Stand-in for the platform's file type registry: the file types the descriptors register, by the
// extensions they list (`extensions="cs;csx"`).
package com.intellij.openapi.fileTypes;

import host.Extensions;

import java.util.Arrays;

public final class FileTypeManager {
  private static final FileTypeManager INSTANCE = new FileTypeManager();

  public static FileTypeManager getInstance() {
    return INSTANCE;
  }

  public FileType getFileTypeByFileName(String fileName) {
    String extension = fileName.substring(fileName.lastIndexOf('.') + 1);
    for (Extensions.Registered registered : Extensions.INSTANCE.registered("com.intellij.fileType")) {
      String extensions = registered.getAttributes().getOrDefault("extensions", "");
      if (Arrays.asList(extensions.split(";")).contains(extension)) return (FileType)Extensions.INSTANCE.instance(registered);
    }
    return UnknownFileType.INSTANCE;
  }
}

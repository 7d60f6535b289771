// Stand-in for the platform's language helpers: a file's language is that of the file type registered for its name.
package com.intellij.lang;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.FileTypeManager;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public final class LanguageUtil {
  private LanguageUtil() {
  }

  public static Language getLanguageForPsi(Project project, VirtualFile file) {
    if (file == null) return null;
    FileType type = FileTypeManager.getInstance().getFileTypeByFileName(file.getName());
    return type instanceof LanguageFileType languageType ? languageType.getLanguage() : null;
  }
}

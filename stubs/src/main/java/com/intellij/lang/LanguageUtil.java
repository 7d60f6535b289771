// Stand-in for the platform's language helpers: a file's language is found by its extension.
package com.intellij.lang;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LanguageUtil {
  private static final Map<String, Language> byExtension = new ConcurrentHashMap<>();

  private LanguageUtil() {
  }

  public static void registerExtension(String extension, Language language) {
    byExtension.put(extension, language);
  }

  public static Language getLanguageForPsi(Project project, VirtualFile file) {
    if (file == null) return null;
    String name = file.getName();
    return byExtension.get(name.substring(name.lastIndexOf('.') + 1));
  }
}

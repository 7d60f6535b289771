// Stand-in for the platform's view of a file's text as files of its languages; here one language.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.function.Supplier;

public class FileViewProvider {
  private final Project project;
  private final VirtualFile file;
  private final Language language;
  private final Supplier<CharSequence> contents;

  public FileViewProvider(Project project, VirtualFile file, Language language, Supplier<CharSequence> contents) {
    this.project = project;
    this.file = file;
    this.language = language;
    this.contents = contents;
  }

  public Project getProject() {
    return project;
  }

  public VirtualFile getVirtualFile() {
    return file;
  }

  public Language getBaseLanguage() {
    return language;
  }

  public CharSequence getContents() {
    return contents.get();
  }
}

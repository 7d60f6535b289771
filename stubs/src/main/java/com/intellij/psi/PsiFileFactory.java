// Stand-in for the platform's factory of files from text: the language's parser definition makes them.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.project.Project;
import com.intellij.testFramework.LightVirtualFile;

public final class PsiFileFactory {
  private final Project project;

  private PsiFileFactory(Project project) {
    this.project = project;
  }

  public static PsiFileFactory getInstance(Project project) {
    return new PsiFileFactory(project);
  }

  public PsiFile createFileFromText(String name, FileType fileType, CharSequence text) {
    Language language = ((LanguageFileType)fileType).getLanguage();
    FileViewProvider provider = new FileViewProvider(project, new LightVirtualFile(name, text), language, () -> text);
    return LanguageParserDefinitions.INSTANCE.forLanguage(language).createFile(provider);
  }
}

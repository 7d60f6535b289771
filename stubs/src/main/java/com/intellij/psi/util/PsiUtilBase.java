// Stand-in for the platform's helpers that find an editor's file and language.
package com.intellij.psi.util;

import com.intellij.lang.Language;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.ParserDefinition;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.fileTypes.FileTypeManager;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiFile;

public final class PsiUtilBase {
  private PsiUtilBase() {
  }

  /** The language of the editor's file type; null for a file of no language. */
  public static Language getLanguageInEditor(Editor editor, Project project) {
    VirtualFile file = editor.getVirtualFile();
    return file != null && FileTypeManager.getInstance().getFileTypeByFileName(file.getName()) instanceof LanguageFileType type
           ? type.getLanguage() : null;
  }

  /** The file over the editor's text, made by its language's parser definition. */
  public static PsiFile getPsiFileInEditor(Editor editor, Project project) {
    Language language = getLanguageInEditor(editor, project);
    ParserDefinition definition = language == null ? null : LanguageParserDefinitions.INSTANCE.forLanguage(language);
    if (definition == null) return null;
    return definition.createFile(new FileViewProvider(project, editor.getVirtualFile(), language, editor.getDocument()::getImmutableCharSequence));
  }
}

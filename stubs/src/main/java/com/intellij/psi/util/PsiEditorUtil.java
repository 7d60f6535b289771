// Stand-in for the platform's editor-to-file lookup: the host keeps no file elements, so there is none.
package com.intellij.psi.util;

import com.intellij.openapi.editor.Editor;
import com.intellij.psi.PsiFile;

public final class PsiEditorUtil {
  private PsiEditorUtil() {
  }

  public static PsiFile getPsiFile(Editor editor) {
    return null;
  }
}

// Stand-in for the platform's chameleon that may be reparsed in place after an edit.
package com.intellij.psi.tree;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.openapi.project.Project;

public class IReparseableElementType extends ILazyParseableElementType {
  public IReparseableElementType(String debugName, Language language) {
    super(debugName, language);
  }

  public boolean isReparseable(ASTNode currentNode, CharSequence newText, Language fileLanguage, Project project) {
    return false;
  }
}

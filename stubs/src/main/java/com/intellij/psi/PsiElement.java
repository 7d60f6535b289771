// Stand-in for the platform's program element.
package com.intellij.psi;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;

public interface PsiElement {
  Project getProject();

  Language getLanguage();

  ASTNode getNode();

  PsiElement getParent();

  PsiElement[] getChildren();

  PsiElement getFirstChild();

  PsiFile getContainingFile();

  TextRange getTextRange();

  String getText();

  void accept(PsiElementVisitor visitor);

  /** Puts the element in this one's place in the tree and returns it. */
  PsiElement replace(PsiElement newElement);
}

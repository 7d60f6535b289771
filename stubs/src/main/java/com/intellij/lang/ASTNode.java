// Stand-in for the platform's syntax tree node.
package com.intellij.lang;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

public interface ASTNode {
  IElementType getElementType();

  CharSequence getChars();

  String getText();

  int getStartOffset();

  int getTextLength();

  TextRange getTextRange();

  ASTNode getTreeParent();

  ASTNode getFirstChildNode();

  ASTNode[] getChildren(com.intellij.psi.tree.TokenSet filter);

  ASTNode findChildByType(IElementType type);

  PsiElement getPsi();
}

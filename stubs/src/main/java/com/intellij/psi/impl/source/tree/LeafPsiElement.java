// Stand-in for the platform's tree leaf (a token) that is its own program element.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

public class LeafPsiElement extends TreeElement implements PsiElement {
  private final CharSequence text;

  public LeafPsiElement(IElementType type, CharSequence text) {
    super(type);
    this.text = text;
  }

  @Override
  public CharSequence getChars() {
    return text;
  }

  @Override
  public ASTNode getFirstChildNode() {
    return null;
  }

  @Override
  public ASTNode[] getChildren(TokenSet filter) {
    return new ASTNode[0];
  }

  @Override
  public ASTNode findChildByType(IElementType type) {
    return null;
  }

  @Override
  public PsiElement[] getChildren() {
    return new PsiElement[0];
  }

  @Override
  public PsiElement getFirstChild() {
    return null;
  }
}

// Stand-in for the platform's tree node; a node that is also a program element serves the element's
// calls from its place in the tree.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;

public abstract class TreeElement implements ASTNode {
  private final IElementType type;
  CompositeElement parent;

  protected TreeElement(IElementType type) {
    this.type = type;
  }

  @Override
  public IElementType getElementType() {
    return type;
  }

  @Override
  public String getText() {
    return getChars().toString();
  }

  @Override
  public int getTextLength() {
    return getChars().length();
  }

  @Override
  public int getStartOffset() {
    if (parent == null) return 0;
    int offset = parent.getStartOffset();
    for (TreeElement sibling : parent.children) {
      if (sibling == this) break;
      offset += sibling.getTextLength();
    }
    return offset;
  }

  @Override
  public TextRange getTextRange() {
    int start = getStartOffset();
    return new TextRange(start, start + getTextLength());
  }

  @Override
  public ASTNode getTreeParent() {
    return parent;
  }

  @Override
  public PsiElement getPsi() {
    return this instanceof PsiElement ? (PsiElement)this : null;
  }

  public ASTNode getNode() {
    return this;
  }

  public Language getLanguage() {
    return type.getLanguage();
  }

  public PsiElement getParent() {
    return parent == null ? null : parent.getPsi();
  }

  public PsiFile getContainingFile() {
    TreeElement root = this;
    while (root.parent != null) root = root.parent;
    return root.getPsi() instanceof PsiFile file ? file : null;
  }

  public Project getProject() {
    PsiFile file = getContainingFile();
    return file == null ? null : file.getProject();
  }

  public void accept(PsiElementVisitor visitor) {
    visitor.visitElement(getPsi());
  }

  public PsiElement replace(PsiElement newElement) {
    parent.replaceChild(this, (TreeElement)newElement.getNode());
    return newElement;
  }

  @Override
  public String toString() {
    return type + "(" + getText() + ")";
  }
}

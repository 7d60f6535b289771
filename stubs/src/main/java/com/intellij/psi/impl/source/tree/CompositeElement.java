// Stand-in for the platform's inner tree node: its text is its children's.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CompositeElement extends TreeElement {
  final List<TreeElement> children = new ArrayList<>();

  public CompositeElement(IElementType type) {
    super(type);
  }

  List<TreeElement> children() {
    return children;
  }

  @Override
  public CharSequence getChars() {
    StringBuilder text = new StringBuilder();
    for (TreeElement child : children()) text.append(child.getChars());
    return text;
  }

  public void addChild(ASTNode child) {
    TreeElement element = (TreeElement)child;
    children().add(element);
    element.parent = this;
  }

  void replaceChild(TreeElement old, TreeElement replacement) {
    children().set(children().indexOf(old), replacement);
    replacement.parent = this;
    old.parent = null;
  }

  @Override
  public ASTNode getFirstChildNode() {
    return children().isEmpty() ? null : children().get(0);
  }

  @Override
  public ASTNode[] getChildren(TokenSet filter) {
    return children().stream().filter(it -> filter == null || filter.contains(it.getElementType())).toArray(ASTNode[]::new);
  }

  @Override
  public ASTNode findChildByType(IElementType type) {
    for (TreeElement child : children()) if (child.getElementType() == type) return child;
    return null;
  }

  public PsiElement[] getChildren() {
    return children().stream().map(TreeElement::getPsi).filter(Objects::nonNull).toArray(PsiElement[]::new);
  }

  public PsiElement getFirstChild() {
    PsiElement[] all = getChildren();
    return all.length == 0 ? null : all[0];
  }
}

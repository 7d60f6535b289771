// Stand-in for the platform's chameleon node: holds its text until its children are asked for,
// then takes them from its element type.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTFactory;
import com.intellij.lang.ASTNode;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.ILazyParseableElementType;

import java.util.List;

public class LazyParseableElement extends CompositeElement {
  private CharSequence text;

  public LazyParseableElement(IElementType type, CharSequence text) {
    super(type);
    this.text = text;
  }

  @Override
  public CharSequence getChars() {
    CharSequence unparsed = text;
    return unparsed != null ? unparsed : super.getChars();
  }

  @Override
  List<TreeElement> children() {
    CharSequence unparsed = text;
    if (unparsed != null) {
      ASTNode parsed = ((ILazyParseableElementType)getElementType()).parseContents(this);
      text = null;
      addChild(parsed != null ? parsed : ASTFactory.leaf(getElementType(), unparsed));
    }
    return children;
  }
}

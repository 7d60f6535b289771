// Stand-in for the platform's chameleon element type: a node made from its text, whose children
// are parsed when first asked for.
package com.intellij.psi.tree;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.psi.impl.source.tree.LazyParseablePsiElement;

public class ILazyParseableElementType extends IElementType {
  public ILazyParseableElementType(String debugName, Language language) {
    super(debugName, language);
  }

  public ASTNode createNode(CharSequence text) {
    return new LazyParseablePsiElement(this, text);
  }

  /** The chameleon's content; null keeps the text as one leaf. */
  public ASTNode parseContents(ASTNode chameleon) {
    return null;
  }
}

// Stand-in for the platform's factory of tree leaves.
package com.intellij.lang;

import com.intellij.psi.impl.source.tree.LeafPsiElement;
import com.intellij.psi.tree.IElementType;

public final class ASTFactory {
  private ASTFactory() {
  }

  public static LeafPsiElement leaf(IElementType type, CharSequence text) {
    return new LeafPsiElement(type, text);
  }
}

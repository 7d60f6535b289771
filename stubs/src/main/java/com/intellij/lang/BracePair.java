// Stand-in for the platform's pair of brace token types.
package com.intellij.lang;

import com.intellij.psi.tree.IElementType;

public class BracePair {
  private final IElementType left;
  private final IElementType right;
  private final boolean structural;

  public BracePair(IElementType left, IElementType right, boolean structural) {
    this.left = left;
    this.right = right;
    this.structural = structural;
  }

  public IElementType getLeftBraceType() {
    return left;
  }

  public IElementType getRightBraceType() {
    return right;
  }

  public boolean isStructural() {
    return structural;
  }
}

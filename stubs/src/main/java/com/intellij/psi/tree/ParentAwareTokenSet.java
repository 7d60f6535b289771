// Stand-in for the platform's token set that may also match by a type's parent; these types have
// no parents, so it matches as a plain set.
package com.intellij.psi.tree;

public final class ParentAwareTokenSet {
  private final TokenSet set;

  private ParentAwareTokenSet(TokenSet set) {
    this.set = set;
  }

  public static ParentAwareTokenSet create(IElementType... types) {
    return new ParentAwareTokenSet(TokenSet.create(types));
  }

  public static ParentAwareTokenSet create(TokenSet set) {
    return new ParentAwareTokenSet(set);
  }

  public static ParentAwareTokenSet orSet(ParentAwareTokenSet... sets) {
    TokenSet all = TokenSet.EMPTY;
    for (ParentAwareTokenSet s : sets) all = TokenSet.orSet(all, s.set);
    return new ParentAwareTokenSet(all);
  }

  public boolean contains(IElementType type) {
    return set.contains(type);
  }
}

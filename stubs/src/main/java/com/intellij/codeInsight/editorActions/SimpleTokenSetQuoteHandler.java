// Stand-in for the platform's quote handler over a set of literal token types: a literal's first
// character opens it, its last closes it, and one that does not end in a quote is still open.
package com.intellij.codeInsight.editorActions;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.highlighter.HighlighterIterator;
import com.intellij.psi.tree.TokenSet;

public class SimpleTokenSetQuoteHandler implements QuoteHandler {
  protected final TokenSet myLiteralTokenSet;

  public SimpleTokenSetQuoteHandler(TokenSet literalTokens) {
    myLiteralTokenSet = literalTokens;
  }

  @Override
  public boolean isClosingQuote(HighlighterIterator iterator, int offset) {
    return myLiteralTokenSet.contains(iterator.getTokenType()) && offset == iterator.getEnd() - 1;
  }

  @Override
  public boolean isOpeningQuote(HighlighterIterator iterator, int offset) {
    return myLiteralTokenSet.contains(iterator.getTokenType()) && offset == iterator.getStart();
  }

  @Override
  public boolean hasNonClosedLiteral(Editor editor, HighlighterIterator iterator, int offset) {
    if (!myLiteralTokenSet.contains(iterator.getTokenType())) return false;
    char last = editor.getDocument().getCharsSequence().charAt(iterator.getEnd() - 1);
    return iterator.getEnd() - iterator.getStart() == 1 || last != '"' && last != '\'';
  }

  @Override
  public boolean isInsideLiteral(HighlighterIterator iterator) {
    return myLiteralTokenSet.contains(iterator.getTokenType());
  }
}

// Stand-in for the platform's brace matcher made of a language's brace pairs.
package com.intellij.codeInsight.highlighting;

import com.intellij.lang.BracePair;
import com.intellij.lang.Language;
import com.intellij.lang.PairedBraceMatcher;
import com.intellij.openapi.editor.highlighter.HighlighterIterator;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;

public class PairedBraceMatcherAdapter implements BraceMatcher, PairedBraceMatcher {
  private final PairedBraceMatcher matcher;
  private final Language language;

  public PairedBraceMatcherAdapter(PairedBraceMatcher matcher, Language language) {
    this.matcher = matcher;
    this.language = language;
  }

  public Language getLanguage() {
    return language;
  }

  @Override
  public BracePair[] getPairs() {
    return matcher.getPairs();
  }

  @Override
  public boolean isLBraceToken(HighlighterIterator iterator, CharSequence fileText, FileType fileType) {
    for (BracePair pair : getPairs()) if (pair.getLeftBraceType() == iterator.getTokenType()) return true;
    return false;
  }

  @Override
  public boolean isRBraceToken(HighlighterIterator iterator, CharSequence fileText, FileType fileType) {
    for (BracePair pair : getPairs()) if (pair.getRightBraceType() == iterator.getTokenType()) return true;
    return false;
  }

  @Override
  public boolean isPairBraces(IElementType tokenType, IElementType tokenType2) {
    for (BracePair pair : getPairs()) {
      if (pair.getLeftBraceType() == tokenType && pair.getRightBraceType() == tokenType2 ||
          pair.getLeftBraceType() == tokenType2 && pair.getRightBraceType() == tokenType) return true;
    }
    return false;
  }

  @Override
  public boolean isPairedBracesAllowedBeforeType(IElementType lbraceType, IElementType contextType) {
    return matcher.isPairedBracesAllowedBeforeType(lbraceType, contextType);
  }

  @Override
  public int getCodeConstructStart(PsiFile file, int openingBraceOffset) {
    return matcher.getCodeConstructStart(file, openingBraceOffset);
  }
}

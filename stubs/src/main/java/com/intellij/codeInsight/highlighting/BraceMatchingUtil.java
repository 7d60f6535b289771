// Stand-in for the platform's brace matching: moves an iterator from a brace to its partner.
package com.intellij.codeInsight.highlighting;

import com.intellij.lang.Language;
import com.intellij.lang.LanguageBraceMatching;
import com.intellij.lang.PairedBraceMatcher;
import com.intellij.openapi.editor.highlighter.HighlighterIterator;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.psi.tree.IElementType;

public final class BraceMatchingUtil {
  private BraceMatchingUtil() {
  }

  public static BraceMatcher getBraceMatcher(FileType fileType, Language language) {
    PairedBraceMatcher matcher = LanguageBraceMatching.INSTANCE.forLanguage(language);
    if (matcher instanceof BraceMatcher braceMatcher) return braceMatcher;
    return matcher == null ? null : new PairedBraceMatcherAdapter(matcher, language);
  }

  /** True when the iterator stood on a brace and now stands on its partner. */
  public static boolean matchBrace(CharSequence fileText, FileType fileType, HighlighterIterator iterator, boolean forward) {
    IElementType brace = iterator.getTokenType();
    BraceMatcher matcher = getBraceMatcher(fileType, brace.getLanguage());
    if (matcher == null || !(forward ? matcher.isLBraceToken(iterator, fileText, fileType) : matcher.isRBraceToken(iterator, fileText, fileType))) {
      return false;
    }
    int depth = 0;
    while (true) {
      if (forward) iterator.advance(); else iterator.retreat();
      if (iterator.atEnd()) return false;
      IElementType type = iterator.getTokenType();
      boolean same = forward ? matcher.isLBraceToken(iterator, fileText, fileType) : matcher.isRBraceToken(iterator, fileText, fileType);
      boolean other = forward ? matcher.isRBraceToken(iterator, fileText, fileType) : matcher.isLBraceToken(iterator, fileText, fileType);
      if (same && type == brace) depth++;
      else if (other && matcher.isPairBraces(brace, type) && depth-- == 0) return true;
    }
  }
}

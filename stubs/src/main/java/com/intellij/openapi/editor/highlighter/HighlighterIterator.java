// Stand-in for the platform's walk over an editor's highlighted tokens.
package com.intellij.openapi.editor.highlighter;

import com.intellij.openapi.editor.Document;
import com.intellij.psi.tree.IElementType;

public interface HighlighterIterator {
  IElementType getTokenType();

  int getStart();

  int getEnd();

  void advance();

  void retreat();

  /** True before the first token and past the last. */
  boolean atEnd();

  Document getDocument();
}

// Stand-in for the platform's editor highlighter: the highlighting lexer's tokens of a document.
package com.intellij.openapi.editor.highlighter;

public interface EditorHighlighter {
  /** Iterates from the token that holds the offset. */
  HighlighterIterator createIterator(int startOffset);
}

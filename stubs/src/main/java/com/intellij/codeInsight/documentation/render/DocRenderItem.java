// Stand-in for the platform's documentation comment rendered in an editor.
package com.intellij.codeInsight.documentation.render;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.markup.RangeHighlighter;
import com.intellij.platform.backend.documentation.DocumentationTarget;

public class DocRenderItem {
  private final Editor editor;
  private final RangeHighlighter highlighter;
  private final InlineDocumentationFinder finder;

  public DocRenderItem(Editor editor, RangeHighlighter highlighter, InlineDocumentationFinder finder) {
    this.editor = editor;
    this.highlighter = highlighter;
    this.finder = finder;
  }

  public Editor getEditor() {
    return editor;
  }

  /** Covers the comment's text. */
  public RangeHighlighter getHighlighter() {
    return highlighter;
  }

  public DocumentationTarget getInlineDocumentationTarget() {
    return finder.getInlineDocumentationTarget(this);
  }
}

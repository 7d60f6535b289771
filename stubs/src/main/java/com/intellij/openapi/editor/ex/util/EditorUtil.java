// Stand-in for the platform's editor helpers, on the stand-in editor's fixed character grid.
package com.intellij.openapi.editor.ex.util;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.LogicalPosition;
import com.intellij.openapi.editor.ex.EditorEx;

import java.awt.Point;

public final class EditorUtil {
  private EditorUtil() {
  }

  /** True when the point lies on a line of the text and not past that line's end. */
  public static boolean isPointOverText(EditorEx editor, Point point) {
    LogicalPosition pos = editor.xyToLogicalPosition(point);
    Document document = editor.getDocument();
    return pos.line < document.getLineCount() &&
           pos.column < document.getLineEndOffset(pos.line) - document.getLineStartOffset(pos.line);
  }
}

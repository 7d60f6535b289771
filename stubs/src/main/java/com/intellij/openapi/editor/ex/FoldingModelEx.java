// Stand-in for the platform's folding model: the stand-in editor folds nothing.
package com.intellij.openapi.editor.ex;

import java.awt.Point;

public interface FoldingModelEx {
  /** The folded region whose placeholder is drawn at the point, or null. */
  default Object getFoldingPlaceholderAt(Point p) {
    return null;
  }
}

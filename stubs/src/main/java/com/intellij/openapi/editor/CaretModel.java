// Stand-in for the platform's carets of an editor.
package com.intellij.openapi.editor;

import java.util.List;

public interface CaretModel {
  int getCaretCount();

  Caret getPrimaryCaret();

  /** The caret an action works on; here the primary one. */
  Caret getCurrentCaret();

  List<Caret> getAllCarets();

  Caret addCaret(LogicalPosition pos, boolean makePrimary);

  default int getOffset() {
    return getCurrentCaret().getOffset();
  }

  default LogicalPosition getLogicalPosition() {
    return getCurrentCaret().getLogicalPosition();
  }

  default void moveToOffset(int offset) {
    getCurrentCaret().moveToOffset(offset);
  }
}

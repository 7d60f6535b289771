// Stand-in for the platform's document helpers; the stand-in keeps no undo history, so the action just runs.
package com.intellij.util;

public final class DocumentUtil {
  private DocumentUtil() {
  }

  public static void writeInRunUndoTransparentAction(Runnable runnable) {
    runnable.run();
  }
}

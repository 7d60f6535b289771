// Stand-in for the platform's reveal-in-file-manager action: the desktop's file manager is a host
// program, so the files asked for are kept in the order they came.
package com.intellij.ide.actions;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RevealFileAction {
  public static final List<Path> revealed = new CopyOnWriteArrayList<>();

  private RevealFileAction() {
  }

  public static void openFile(Path file) {
    revealed.add(file);
  }
}

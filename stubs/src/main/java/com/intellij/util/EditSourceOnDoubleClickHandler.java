// Stand-in for the platform's handler that opens a tree node's source on double click.
package com.intellij.util;

import javax.swing.JTree;
import java.awt.event.MouseAdapter;

public final class EditSourceOnDoubleClickHandler {
  public static class TreeMouseListener extends MouseAdapter {
    private final JTree tree;

    public TreeMouseListener(JTree tree) {
      this.tree = tree;
    }

    public void installOn(JTree tree) {
      tree.addMouseListener(this);
    }
  }
}

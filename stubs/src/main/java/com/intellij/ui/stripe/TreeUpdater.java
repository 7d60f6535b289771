// Stand-in for the platform's updater of a tree's error marks: each row's node is asked for its mark.
package com.intellij.ui.stripe;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public abstract class TreeUpdater<P extends ErrorStripePainter> {
  private final P painter;
  private final JTree tree;

  public TreeUpdater(P painter, JScrollPane pane, JTree tree) {
    this.painter = painter;
    this.tree = tree;
  }

  public P getPainter() {
    return painter;
  }

  /** Updates the mark of every row from its node's user object. */
  public void update() {
    for (int row = 0; row < tree.getRowCount(); row++) {
      TreePath path = tree.getPathForRow(row);
      Object node = path.getLastPathComponent();
      update(painter, row, node instanceof DefaultMutableTreeNode d ? d.getUserObject() : node);
    }
  }

  protected void update(P painter, int index, Object value) {
    painter.setErrorStripe(index, value instanceof ErrorStripe stripe ? stripe : null);
  }
}

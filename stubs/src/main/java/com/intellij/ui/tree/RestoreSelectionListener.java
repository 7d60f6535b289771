// Stand-in for the platform's listener that restores a lost tree selection; the stand-in keeps the last one.
package com.intellij.ui.tree;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

public class RestoreSelectionListener implements TreeSelectionListener {
  private TreePath last;

  @Override
  public void valueChanged(TreeSelectionEvent event) {
    if (event.getNewLeadSelectionPath() != null) last = event.getNewLeadSelectionPath();
  }

  public TreePath getLastSelected() {
    return last;
  }
}

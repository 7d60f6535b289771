// Stand-in for the platform's tree of debugger values.
package com.intellij.xdebugger.impl.ui.tree;

import com.intellij.xdebugger.impl.ui.tree.nodes.XDebuggerTreeNode;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

public class XDebuggerTree extends JTree {
  public XDebuggerTree() {
    super(new DefaultTreeModel(null));
  }

  public void setRoot(XDebuggerTreeNode root) {
    ((DefaultTreeModel)getModel()).setRoot(root);
  }

  public XDebuggerTreeNode getRoot() {
    return (XDebuggerTreeNode)getModel().getRoot();
  }

  public JComponent getComponent() {
    return this;
  }
}

// Stand-in for the platform's node of the debugger tree.
package com.intellij.xdebugger.impl.ui.tree.nodes;

import com.intellij.xdebugger.impl.ui.tree.XDebuggerTree;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class XDebuggerTreeNode implements TreeNode {
  private final XDebuggerTree tree;
  private final XDebuggerTreeNode parent;
  private final List<XDebuggerTreeNode> children = new ArrayList<>();

  public XDebuggerTreeNode(XDebuggerTree tree, XDebuggerTreeNode parent) {
    this.tree = tree;
    this.parent = parent;
    if (parent != null) parent.children.add(this);
  }

  public XDebuggerTree getTree() {
    return tree;
  }

  public List<? extends TreeNode> getChildren() {
    return children;
  }

  public TreePath getPath() {
    return parent == null ? new TreePath(this) : parent.getPath().pathByAddingChild(this);
  }

  @Override
  public TreeNode getChildAt(int childIndex) {
    return children.get(childIndex);
  }

  @Override
  public int getChildCount() {
    return children.size();
  }

  @Override
  public TreeNode getParent() {
    return parent;
  }

  @Override
  public int getIndex(TreeNode node) {
    return children.indexOf(node);
  }

  @Override
  public boolean getAllowsChildren() {
    return true;
  }

  @Override
  public boolean isLeaf() {
    return children.isEmpty();
  }

  @Override
  public Enumeration<? extends TreeNode> children() {
    return Collections.enumeration(children);
  }
}

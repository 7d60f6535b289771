// Stand-in for the platform's tree of checkable nodes.
package com.intellij.ui;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import java.awt.BorderLayout;
import java.awt.Component;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CheckboxTree extends JTree {
  private final List<CheckboxTreeListener> listeners = new CopyOnWriteArrayList<>();

  public CheckboxTree(CheckboxTreeCellRenderer renderer, CheckedTreeNode root) {
    super(new DefaultTreeModel(root));
    setRootVisible(false);
    setCellRenderer(renderer);
  }

  public void addCheckboxTreeListener(CheckboxTreeListener listener) {
    listeners.add(listener);
  }

  /** Checks or unchecks a node as a click on its box does, telling the listeners. */
  public void setNodeState(CheckedTreeNode node, boolean checked) {
    for (CheckboxTreeListener listener : listeners) listener.beforeNodeStateChanged(node);
    node.setChecked(checked);
    for (CheckboxTreeListener listener : listeners) listener.nodeStateChanged(node);
  }

  public static class CheckboxTreeCellRenderer extends JPanel implements TreeCellRenderer {
    private final ColoredTreeCellRenderer myTextRenderer = new ColoredTreeCellRenderer() {
      @Override
      public void customizeCellRenderer(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row,
                                        boolean hasFocus) {
      }
    };
    public final JCheckBox myCheckbox = new JCheckBox();

    public CheckboxTreeCellRenderer() {
      super(new BorderLayout());
      add(myCheckbox, BorderLayout.WEST);
      add(myTextRenderer, BorderLayout.CENTER);
    }

    @Override
    public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf,
                                                        int row, boolean hasFocus) {
      myTextRenderer.clear();
      myTextRenderer.setIcon(null);
      if (value instanceof CheckedTreeNode node) myCheckbox.setSelected(node.isChecked());
      customizeRenderer(tree, value, selected, expanded, leaf, row, hasFocus);
      return this;
    }

    public void customizeRenderer(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
    }

    public ColoredTreeCellRenderer getTextRenderer() {
      return myTextRenderer;
    }
  }
}

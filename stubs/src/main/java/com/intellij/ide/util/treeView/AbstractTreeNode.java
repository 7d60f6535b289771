// Stand-in for the platform's tree node of a value, with its children.
package com.intellij.ide.util.treeView;

import com.intellij.openapi.project.Project;

import java.util.Collection;

public abstract class AbstractTreeNode<T> extends PresentableNodeDescriptor<AbstractTreeNode<T>> {
  private final T myValue;

  protected AbstractTreeNode(Project project, T value) {
    super(project);
    myValue = value;
  }

  public abstract Collection<? extends AbstractTreeNode<?>> getChildren();

  public final T getValue() {
    return myValue;
  }

  @Override
  public AbstractTreeNode<T> getElement() {
    return this;
  }
}

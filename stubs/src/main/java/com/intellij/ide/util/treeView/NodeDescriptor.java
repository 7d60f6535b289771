// Stand-in for the platform's descriptor of a tree node.
package com.intellij.ide.util.treeView;

import com.intellij.openapi.project.Project;

public abstract class NodeDescriptor<E> {
  protected final Project myProject;

  protected NodeDescriptor(Project project) {
    myProject = project;
  }

  public final Project getProject() {
    return myProject;
  }

  public abstract E getElement();

  public abstract boolean update();
}

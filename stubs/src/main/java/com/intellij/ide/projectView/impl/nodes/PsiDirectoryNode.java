// Stand-in for the platform's project-view node of a directory.
package com.intellij.ide.projectView.impl.nodes;

import com.intellij.ide.projectView.PresentationData;
import com.intellij.ide.util.treeView.AbstractTreeNode;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.Collection;
import java.util.List;

public class PsiDirectoryNode extends AbstractTreeNode<VirtualFile> {
  public PsiDirectoryNode(Project project, VirtualFile directory) {
    super(project, directory);
  }

  @Override
  public Collection<? extends AbstractTreeNode<?>> getChildren() {
    return List.of();
  }

  @Override
  protected void update(PresentationData presentation) {
    presentation.setPresentableText(getValue().getName());
  }
}

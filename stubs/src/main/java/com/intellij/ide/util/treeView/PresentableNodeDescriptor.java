// Stand-in for the platform's descriptor whose node fills a presentation.
package com.intellij.ide.util.treeView;

import com.intellij.ide.projectView.PresentationData;
import com.intellij.openapi.project.Project;

public abstract class PresentableNodeDescriptor<E> extends NodeDescriptor<E> {
  private final PresentationData presentation = new PresentationData();

  protected PresentableNodeDescriptor(Project project) {
    super(project);
  }

  protected abstract void update(PresentationData presentation);

  /** Refills the presentation from the node. */
  @Override
  public boolean update() {
    update(presentation);
    return true;
  }

  public final PresentationData getPresentation() {
    return presentation;
  }
}

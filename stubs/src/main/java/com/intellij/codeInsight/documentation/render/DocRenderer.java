// Stand-in for the platform's renderer of a documentation comment.
package com.intellij.codeInsight.documentation.render;

public class DocRenderer {
  private final DocRenderItem item;

  public DocRenderer(DocRenderItem item) {
    this.item = item;
  }

  public DocRenderItem getItem() {
    return item;
  }
}

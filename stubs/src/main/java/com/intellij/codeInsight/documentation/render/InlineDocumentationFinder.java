// Stand-in for the platform's lookup of what a rendered documentation comment documents.
package com.intellij.codeInsight.documentation.render;

import com.intellij.platform.backend.documentation.DocumentationTarget;

public interface InlineDocumentationFinder {
  DocumentationTarget getInlineDocumentationTarget(DocRenderItem item);
}

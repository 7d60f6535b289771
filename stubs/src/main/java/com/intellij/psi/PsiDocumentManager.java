// Stand-in for the platform's binding of documents to parsed files: the stand-in parses nothing,
// so committing only counts.
package com.intellij.psi;

import com.intellij.openapi.components.Service;
import com.intellij.openapi.project.Project;

@Service(Service.Level.PROJECT)
public final class PsiDocumentManager {
  private int commits;

  public static PsiDocumentManager getInstance(Project project) {
    return project.getService(PsiDocumentManager.class);
  }

  public void commitAllDocuments() {
    commits++;
  }

  public int getCommitCount() {
    return commits;
  }
}

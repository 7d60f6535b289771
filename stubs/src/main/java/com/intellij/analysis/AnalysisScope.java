// Stand-in for the platform's scope of an analysis: whole files or a search scope.
package com.intellij.analysis;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.search.SearchScope;

import java.util.Collection;
import java.util.List;

public class AnalysisScope {
  private final Project project;
  private final Collection<VirtualFile> files;
  private final SearchScope scope;

  public AnalysisScope(Project project, Collection<VirtualFile> files) {
    this.project = project;
    this.files = files;
    this.scope = null;
  }

  public AnalysisScope(SearchScope scope, Project project) {
    this.project = project;
    this.files = List.of();
    this.scope = scope;
  }

  public Collection<VirtualFile> getFiles() {
    return files;
  }

  public SearchScope getScope() {
    return scope;
  }

  public Project getProject() {
    return project;
  }
}

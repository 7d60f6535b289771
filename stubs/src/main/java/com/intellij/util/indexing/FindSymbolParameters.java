// Stand-in for the platform's parameters of a symbol search.
package com.intellij.util.indexing;

import com.intellij.openapi.project.Project;

public final class FindSymbolParameters {
  private final String completePattern;
  private final Project project;
  private final boolean searchInLibraries;

  private FindSymbolParameters(String completePattern, Project project, boolean searchInLibraries) {
    this.completePattern = completePattern;
    this.project = project;
    this.searchInLibraries = searchInLibraries;
  }

  public static FindSymbolParameters simple(Project project, boolean searchInLibraries) {
    return new FindSymbolParameters("", project, searchInLibraries);
  }

  public FindSymbolParameters withCompletePattern(String pattern) {
    return new FindSymbolParameters(pattern, project, searchInLibraries);
  }

  public String getCompletePattern() {
    return completePattern;
  }

  public Project getProject() {
    return project;
  }

  public boolean isSearchInLibraries() {
    return searchInLibraries;
  }
}

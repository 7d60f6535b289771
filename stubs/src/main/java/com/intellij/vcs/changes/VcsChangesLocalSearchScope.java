// Stand-in for the platform's scope of the changed ranges of files.
package com.intellij.vcs.changes;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.search.SearchScope;

public class VcsChangesLocalSearchScope extends SearchScope {
  private final VirtualFile[] files;

  public VcsChangesLocalSearchScope(Project project, String displayName, VirtualFile[] files, boolean ignoreWhitespaces) {
    this.files = files;
  }

  public VirtualFile[] getFiles() {
    return files;
  }
}

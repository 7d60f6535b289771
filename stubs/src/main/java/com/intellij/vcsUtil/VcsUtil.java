// Stand-in for the platform's version-control helpers.
package com.intellij.vcsUtil;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vcs.FilePath;
import com.intellij.openapi.vcs.changes.ChangeListManager;
import com.intellij.openapi.vfs.VirtualFile;

public final class VcsUtil {
  private VcsUtil() {
  }

  public static FilePath getFilePath(VirtualFile file) {
    return new FilePath(file);
  }

  public static boolean isFileUnderVcs(Project project, FilePath path) {
    return ChangeListManager.getInstance(project).isTracked(path.getVirtualFile());
  }
}

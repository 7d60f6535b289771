// Stand-in for the platform's Select In target of the project view: the host has no view, so it keeps the last selection.
package com.intellij.ide.impl;

import com.intellij.ide.SelectInTarget;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public abstract class ProjectViewSelectInTarget implements SelectInTarget {
  private static volatile Object lastSelected;

  public static void select(Project project, Object toSelect, String viewId, String subviewId, VirtualFile virtualFile,
                            boolean requestFocus) {
    lastSelected = toSelect != null ? toSelect : virtualFile;
  }

  public static Object getLastSelected() {
    return lastSelected;
  }
}

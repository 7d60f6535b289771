// Stand-in for the platform's manager of a project's open editors.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public abstract class FileEditorManager {
  public static FileEditorManager getInstance(Project project) {
    return FileEditorManagerEx.getInstanceEx(project);
  }

  public abstract boolean isFileOpen(VirtualFile file);

  public abstract VirtualFile getCurrentFile();
}

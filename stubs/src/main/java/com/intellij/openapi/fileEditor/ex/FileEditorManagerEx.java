// Stand-in for the platform's editor manager: it keeps the files opened in the project's editors.
package com.intellij.openapi.fileEditor.ex;

import com.intellij.openapi.components.Service;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.ArrayList;
import java.util.List;

@Service(Service.Level.PROJECT)
public final class FileEditorManagerEx extends FileEditorManager {
  private final List<VirtualFile> openFiles = new ArrayList<>();
  private VirtualFile selectedFile;

  public static FileEditorManagerEx getInstanceEx(Project project) {
    return project.getService(FileEditorManagerEx.class);
  }

  /** Opens the file in an editor; without searchForOpen a new editor is opened even if one shows it. */
  public void openFile(VirtualFile file, boolean focusEditor, boolean searchForOpen) {
    if (!searchForOpen || !openFiles.contains(file)) openFiles.add(file);
    if (focusEditor) selectedFile = file;
  }

  public VirtualFile[] getOpenFiles() {
    return openFiles.toArray(new VirtualFile[0]);
  }

  public VirtualFile getSelectedFile() {
    return selectedFile;
  }

  @Override
  public boolean isFileOpen(VirtualFile file) {
    return openFiles.contains(file);
  }

  @Override
  public VirtualFile getCurrentFile() {
    return selectedFile;
  }

  /** The stand-in has one editor window. */
  public boolean hasSplitOrUndockedWindows() {
    return false;
  }
}

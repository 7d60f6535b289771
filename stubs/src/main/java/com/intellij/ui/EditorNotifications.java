// Stand-in for the platform's editor banners: providers build a banner per file editor.
package com.intellij.ui;

import com.intellij.openapi.components.Service;
import com.intellij.openapi.fileEditor.FileEditor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.vfs.VirtualFile;

import javax.swing.JComponent;

@Service(Service.Level.PROJECT)
public final class EditorNotifications {
  private int updates;

  public static EditorNotifications getInstance(Project project) {
    return project.getService(EditorNotifications.class);
  }

  public void updateAllNotifications() {
    updates++;
  }

  public int getUpdateCount() {
    return updates;
  }

  public abstract static class Provider<T extends JComponent> {
    public abstract Key<T> getKey();

    public abstract T createNotificationPanel(VirtualFile file, FileEditor fileEditor);
  }
}

// Stand-in for the platform's list of local changes: the files the version control reports as changed or unversioned.
package com.intellij.openapi.vcs.changes;

import com.intellij.openapi.components.Service;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@Service(Service.Level.PROJECT)
public final class ChangeListManager {
  private final Set<VirtualFile> affected = ConcurrentHashMap.newKeySet();
  private final Set<VirtualFile> unversioned = ConcurrentHashMap.newKeySet();
  private final Set<VirtualFile> tracked = ConcurrentHashMap.newKeySet();

  public static ChangeListManager getInstance(Project project) {
    return project.getService(ChangeListManager.class);
  }

  public boolean isFileAffected(VirtualFile file) {
    return affected.contains(file);
  }

  public boolean isUnversioned(VirtualFile file) {
    return unversioned.contains(file);
  }

  /** What the version control reported: a tracked file, and whether it is changed or unversioned. */
  public void report(VirtualFile file, boolean isTracked, boolean isChanged, boolean isUnversioned) {
    if (isTracked) tracked.add(file); else tracked.remove(file);
    if (isChanged) affected.add(file); else affected.remove(file);
    if (isUnversioned) unversioned.add(file); else unversioned.remove(file);
  }

  public boolean isTracked(VirtualFile file) {
    return tracked.contains(file);
  }
}

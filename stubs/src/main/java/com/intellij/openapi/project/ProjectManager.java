// Stand-in for the platform's project manager: the projects the host has opened and not yet closed.
package com.intellij.openapi.project;

import com.intellij.openapi.components.Service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Service(Service.Level.APP)
public final class ProjectManager {
  private static final ProjectManager INSTANCE = new ProjectManager();
  private final List<Project> projects = new CopyOnWriteArrayList<>();

  public static ProjectManager getInstance() {
    return INSTANCE;
  }

  public Project[] getOpenProjects() {
    projects.removeIf(project -> !project.isOpen());
    return projects.toArray(new Project[0]);
  }

  /** The project that holds default settings; the stand-in keeps them with the first project opened. */
  public Project getDefaultProject() {
    return projects.isEmpty() ? null : projects.get(0);
  }

  /** Called by the host when it opens a project. */
  public void projectOpened(Project project) {
    projects.add(project);
  }
}

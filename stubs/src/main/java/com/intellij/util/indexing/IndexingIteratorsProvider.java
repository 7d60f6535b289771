// Stand-in for the platform's answer to which files a project indexes: those under the project folder.
package com.intellij.util.indexing;

import com.intellij.openapi.components.Service;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.nio.file.Path;

@Service(Service.Level.PROJECT)
public final class IndexingIteratorsProvider {
  private final Project project;

  public IndexingIteratorsProvider(Project project) {
    this.project = project;
  }

  public static IndexingIteratorsProvider getInstance(Project project) {
    return project.getService(IndexingIteratorsProvider.class);
  }

  public boolean shouldBeIndexed(VirtualFile file) {
    try {
      return file.toNioPath().toAbsolutePath().startsWith(Path.of(project.getBasePath()));
    }
    catch (UnsupportedOperationException e) {
      return false;
    }
  }
}

// Stand-in for the platform's store of window sizes by key.
package com.intellij.openapi.util;

import com.intellij.openapi.components.Service;
import com.intellij.openapi.project.Project;

import java.awt.Dimension;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service(Service.Level.PROJECT)
public final class WindowStateService {
  private final Map<String, Dimension> sizes = new ConcurrentHashMap<>();

  public static WindowStateService getInstance(Project project) {
    return project.getService(WindowStateService.class);
  }

  public Dimension getSize(String key) {
    return sizes.get(key);
  }

  public void putSize(String key, Dimension size) {
    sizes.put(key, size);
  }
}

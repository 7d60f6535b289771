// Stand-in for the platform's saved language filter of the go-to popups.
package com.intellij.ide.util.gotoByName;

import com.intellij.openapi.components.Service;
import com.intellij.openapi.project.Project;

@Service(Service.Level.PROJECT)
public final class GotoClassSymbolConfiguration {
  public static GotoClassSymbolConfiguration getInstance(Project project) {
    return project.getService(GotoClassSymbolConfiguration.class);
  }
}

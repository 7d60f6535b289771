// Stand-in for the platform's settings dialog opener: the host shows no dialog, so it keeps the last request.
package com.intellij.ide.actions;

import com.intellij.openapi.project.Project;

public final class ShowSettingsUtilImpl {
  private static volatile String lastRequest;

  private ShowSettingsUtilImpl() {
  }

  public static void showSettingsDialog(Project project, String idToSelect, String filter) {
    lastRequest = idToSelect + ":" + filter;
  }

  public static String getLastRequest() {
    return lastRequest;
  }
}

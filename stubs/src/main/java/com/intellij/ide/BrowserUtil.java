// Stand-in for the platform's browser launcher: the host has no browser, so it keeps the last address.
package com.intellij.ide;

import com.intellij.openapi.project.Project;

public final class BrowserUtil {
  private static volatile String lastBrowsed;

  private BrowserUtil() {
  }

  public static void browse(String url) {
    browse(url, null);
  }

  public static void browse(String url, Project project) {
    lastBrowsed = url;
  }

  public static String getLastBrowsed() {
    return lastBrowsed;
  }
}

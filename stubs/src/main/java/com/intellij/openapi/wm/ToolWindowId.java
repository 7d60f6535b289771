// Stand-in for the platform's ids of its tool windows.
package com.intellij.openapi.wm;

public interface ToolWindowId {
  String DEBUG = "Debug";
  String RUN = "Run";
  String PROJECT_VIEW = "Project";
}

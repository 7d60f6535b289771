// Stand-in for the platform's ids of its actions and groups.
package com.intellij.openapi.actionSystem;

public interface IdeActions {
  String GROUP_MAIN_TOOLBAR = "MainToolBar";
}

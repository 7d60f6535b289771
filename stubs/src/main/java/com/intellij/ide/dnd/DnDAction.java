// Stand-in for the platform's drag-and-drop action kinds.
package com.intellij.ide.dnd;

public enum DnDAction {
  MOVE, COPY, LINK
}

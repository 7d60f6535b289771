// Stand-in for the platform's drag-and-drop event: what is dragged, how, where, and whether it may drop there.
package com.intellij.ide.dnd;

import java.awt.Point;

public interface DnDEvent {
  Object getAttachedObject();

  DnDAction getAction();

  Point getPoint();

  boolean isDropPossible();

  void setDropPossible(boolean possible);
}

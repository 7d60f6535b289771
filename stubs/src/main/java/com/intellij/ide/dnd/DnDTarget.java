// Stand-in for the platform's drop target.
package com.intellij.ide.dnd;

public interface DnDTarget {
  /** Decides whether the event's object may drop here (setting it on the event); true when it handled the event alone. */
  boolean update(DnDEvent event);

  void drop(DnDEvent event);
}

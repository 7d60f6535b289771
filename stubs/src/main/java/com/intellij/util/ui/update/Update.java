// Stand-in for the platform's update of a merging queue: equal identities merge, and one may eat another.
package com.intellij.util.ui.update;

import java.util.Objects;

public abstract class Update implements Runnable {
  private final Object identity;

  public Update(Object identity) {
    this.identity = identity;
  }

  public Object getIdentity() {
    return identity;
  }

  /** Whether running this update makes the other one needless. */
  public boolean canEat(Update update) {
    return false;
  }

  boolean merges(Update other) {
    return Objects.equals(identity, other.identity) || canEat(other);
  }
}

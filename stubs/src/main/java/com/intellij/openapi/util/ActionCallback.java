// Stand-in for the platform's callback of an action that completes later.
package com.intellij.openapi.util;

public class ActionCallback {
  public static final ActionCallback DONE = new ActionCallback().setDone();
  public static final ActionCallback REJECTED = new ActionCallback().setRejected();

  private volatile Boolean done;

  public ActionCallback setDone() {
    done = Boolean.TRUE;
    return this;
  }

  public ActionCallback setRejected() {
    done = Boolean.FALSE;
    return this;
  }

  public boolean isDone() {
    return done == Boolean.TRUE;
  }

  public boolean isRejected() {
    return done == Boolean.FALSE;
  }
}

// Stand-in for the platform's cancellation helpers: the host cancels no plain (non-coroutine) code,
// so a non-cancellable section just runs.
package com.intellij.openapi.progress;

public final class Cancellation {
  private Cancellation() {
  }

  public static void forceNonCancellableSectionInClassInitializer(Runnable action) {
    action.run();
  }
}

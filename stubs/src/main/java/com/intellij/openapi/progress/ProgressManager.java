// Stand-in for the platform's progress manager: the host cancels no plain code.
package com.intellij.openapi.progress;

public abstract class ProgressManager {
  public static void checkCanceled() {
  }
}

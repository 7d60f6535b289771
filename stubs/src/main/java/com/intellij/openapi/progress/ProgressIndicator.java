// Stand-in for the platform's progress indicator.
package com.intellij.openapi.progress;

public interface ProgressIndicator {
  boolean isCanceled();
}

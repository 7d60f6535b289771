// Stand-in for the platform's application.
package com.intellij.openapi.application;

import com.intellij.openapi.components.ComponentManager;

public interface Application extends ComponentManager {
  void invokeLater(Runnable runnable);

  boolean isDispatchThread();

  /** The stand-in has one UI thread, which is also its write thread. */
  default void invokeLaterOnWriteThread(Runnable runnable) {
    invokeLater(runnable);
  }
}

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

  /** Runs on the UI thread and waits for it. */
  default void invokeAndWait(Runnable runnable) {
    if (isDispatchThread()) runnable.run();
    else try { javax.swing.SwingUtilities.invokeAndWait(runnable); } catch (Exception e) { throw new RuntimeException(e); }
  }

  default boolean isHeadlessEnvironment() {
    return java.awt.GraphicsEnvironment.isHeadless();
  }

  /** Set for test runs by the system property, as the platform's test framework does. */
  default boolean isUnitTestMode() {
    return Boolean.getBoolean("idea.is.unit.test");
  }

  default boolean isInternal() {
    return Boolean.getBoolean("idea.is.internal");
  }
}

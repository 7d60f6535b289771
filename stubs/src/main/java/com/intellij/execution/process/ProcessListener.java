// Stand-in for the platform's process listener.
package com.intellij.execution.process;

public interface ProcessListener {
  default void startNotified(ProcessEvent event) {
  }

  default void processWillTerminate(ProcessEvent event, boolean willBeDestroyed) {
  }

  default void processTerminated(ProcessEvent event) {
  }
}

// Stand-in for the platform's process listener.
package com.intellij.execution.process;

public interface ProcessListener {
  default void startNotified(ProcessEvent event) {
  }

  default void processWillTerminate(ProcessEvent event, boolean willBeDestroyed) {
  }

  default void processTerminated(ProcessEvent event) {
  }

  default void processNotStarted() {
  }

  default void onTextAvailable(ProcessEvent event, com.intellij.openapi.util.Key<?> outputType) {
  }
}

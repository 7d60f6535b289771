// Stand-in for the platform's execution manager: the topic its executions are published on.
package com.intellij.execution;

import com.intellij.util.messages.Topic;

public final class ExecutionManager {
  public static final Topic<ExecutionListener> EXECUTION_TOPIC = Topic.create("configuration executed", ExecutionListener.class);

  private ExecutionManager() {
  }
}

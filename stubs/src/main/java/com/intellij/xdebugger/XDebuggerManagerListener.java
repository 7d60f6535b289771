// Stand-in for the platform's debugger-manager listener.
package com.intellij.xdebugger;

public interface XDebuggerManagerListener {
  default void processStarted(XDebugProcess debugProcess) {
  }

  default void processStopped(XDebugProcess debugProcess) {
  }
}

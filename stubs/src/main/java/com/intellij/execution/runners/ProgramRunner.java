// Stand-in for the platform's program runner.
package com.intellij.execution.runners;

import com.intellij.execution.configurations.RunProfile;

public interface ProgramRunner<Settings> {
  String getRunnerId();

  boolean canRun(String executorId, RunProfile profile);
}

// Stand-in for the platform's starter of local processes. The pseudo-terminal is the host's engine:
// here the process starts with plain pipes, its command parsed from the string.
package com.intellij.execution.process;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.components.Service;
import com.intellij.util.execution.ParametersListUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;

@Service(Service.Level.APP)
public final class LocalProcessService {
  public static LocalProcessService getInstance() {
    return ApplicationManager.getApplication().getService(LocalProcessService.class);
  }

  public Process startPtyProcess(RawCommandLineString command, String workingDirectory, Map<String, String> environment,
                                 LocalPtyOptions options, boolean redirectErrorStream) throws IOException {
    ProcessBuilder builder = new ProcessBuilder(ParametersListUtil.parse(command.getCommandLine()))
      .redirectErrorStream(redirectErrorStream);
    if (workingDirectory != null) builder.directory(new File(workingDirectory));
    builder.environment().clear();
    builder.environment().putAll(environment);
    return builder.start();
  }
}

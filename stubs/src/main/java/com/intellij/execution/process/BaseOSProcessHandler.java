// Stand-in for the platform's handler of an operating-system process: it reports the process's
// exit to its listeners.
package com.intellij.execution.process;

import java.io.OutputStream;
import java.nio.charset.Charset;

public class BaseOSProcessHandler extends ProcessHandler {
  private final Process process;
  private final String commandLine;

  public BaseOSProcessHandler(Process process, String commandLine, Charset charset) {
    this.process = process;
    this.commandLine = commandLine;
  }

  public Process getProcess() {
    return process;
  }

  public String getCommandLine() {
    return commandLine;
  }

  @Override
  public void startNotify() {
    super.startNotify();
    process.onExit().thenAccept(p -> notifyProcessTerminated(p.exitValue()));
  }

  @Override
  protected void destroyProcessImpl() {
    process.destroy();
  }

  @Override
  protected void detachProcessImpl() {
    notifyProcessDetached();
  }

  @Override
  public boolean detachIsDefault() {
    return false;
  }

  @Override
  public OutputStream getProcessInput() {
    return process.getOutputStream();
  }
}

// Stand-in for the platform's command line run in a pseudo-terminal; here it starts as a plain
// process, the terminal being the host's engine.
package com.intellij.execution.configurations;

import com.intellij.execution.process.LocalPtyOptions;

public class PtyCommandLine extends GeneralCommandLine {
  private final LocalPtyOptions ptyOptions = new LocalPtyOptions();

  public PtyCommandLine() {
  }

  public PtyCommandLine(GeneralCommandLine original) {
    super(original);
  }

  public LocalPtyOptions getPtyOptions() {
    return ptyOptions;
  }
}

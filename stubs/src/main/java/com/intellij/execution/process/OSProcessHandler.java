// Stand-in for the platform's handler of an operating-system process whose output it reads: each
// line of stdout and stderr reaches the listeners, all before the exit does.
package com.intellij.execution.process;

import com.intellij.execution.configurations.GeneralCommandLine;
import com.intellij.openapi.util.Key;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;

public class OSProcessHandler extends BaseOSProcessHandler {
  private final Charset charset;
  private final CountDownLatch outputRead = new CountDownLatch(2);

  public OSProcessHandler(GeneralCommandLine commandLine) throws IOException {
    this(commandLine.createProcess(), commandLine.getCommandLineString(), commandLine.getCharset());
  }

  public OSProcessHandler(Process process, String commandLine, Charset charset) {
    super(process, commandLine, charset);
    this.charset = charset != null ? charset : Charset.defaultCharset();
  }

  @Override
  public void startNotify() {
    super.startNotify();
    read(getProcess().getInputStream(), ProcessOutputTypes.STDOUT);
    read(getProcess().getErrorStream(), ProcessOutputTypes.STDERR);
  }

  private void read(InputStream stream, Key<?> outputType) {
    Thread thread = new Thread(() -> {
      try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset))) {
        for (String line; (line = reader.readLine()) != null; ) notifyTextAvailable(line + "\n", outputType);
      }
      catch (IOException e) {
        throw new UncheckedIOException(e);
      }
      finally {
        outputRead.countDown();
      }
    }, "output of " + getCommandLine());
    thread.setDaemon(true);
    thread.start();
  }

  /** The exit is told after all output, on a thread of its own: the exit may be seen before the output is read. */
  @Override
  protected void notifyProcessTerminated(int exitCode) {
    CompletableFuture.runAsync(() -> {
      try {
        outputRead.await();
      }
      catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      OSProcessHandler.super.notifyProcessTerminated(exitCode);
    });
  }
}

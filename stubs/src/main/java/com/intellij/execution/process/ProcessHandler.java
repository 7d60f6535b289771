// Stand-in for the platform's process handler: the life of one process as its listeners see it.
package com.intellij.execution.process;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.util.UserDataHolderBase;

import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ProcessHandler extends UserDataHolderBase {
  private enum State {INITIAL, RUNNING, TERMINATING, TERMINATED}

  private final List<ProcessListener> listeners = new CopyOnWriteArrayList<>();
  private volatile State state = State.INITIAL;

  protected abstract void destroyProcessImpl();

  protected abstract void detachProcessImpl();

  public abstract boolean detachIsDefault();

  public abstract OutputStream getProcessInput();

  public void startNotify() {
    if (state == State.INITIAL) state = State.RUNNING;
    for (ProcessListener listener : listeners) listener.startNotified(new ProcessEvent(this, 0));
  }

  public void destroyProcess() {
    if (state == State.TERMINATING || state == State.TERMINATED) return;
    state = State.TERMINATING;
    for (ProcessListener listener : listeners) listener.processWillTerminate(new ProcessEvent(this, 0), true);
    destroyProcessImpl();
  }

  public void detachProcess() {
    if (state == State.TERMINATING || state == State.TERMINATED) return;
    state = State.TERMINATING;
    for (ProcessListener listener : listeners) listener.processWillTerminate(new ProcessEvent(this, 0), false);
    detachProcessImpl();
  }

  protected void notifyProcessTerminated(int exitCode) {
    if (state == State.TERMINATED) return;
    state = State.TERMINATED;
    for (ProcessListener listener : listeners) listener.processTerminated(new ProcessEvent(this, exitCode));
  }

  protected void notifyProcessDetached() {
    notifyProcessTerminated(0);
  }

  public void notifyTextAvailable(String text, com.intellij.openapi.util.Key<?> outputType) {
    for (ProcessListener listener : listeners) listener.onTextAvailable(new ProcessEvent(this, text), outputType);
  }

  public boolean isStartNotified() {
    return state != State.INITIAL;
  }

  public boolean isProcessTerminating() {
    return state == State.TERMINATING;
  }

  public boolean isProcessTerminated() {
    return state == State.TERMINATED;
  }

  public void addProcessListener(ProcessListener listener) {
    listeners.add(listener);
  }

  /** The listener is removed when the parent disposable is disposed. */
  public void addProcessListener(ProcessListener listener, Disposable parentDisposable) {
    listeners.add(listener);
    Disposer.register(parentDisposable, () -> listeners.remove(listener));
  }

  public void removeProcessListener(ProcessListener listener) {
    listeners.remove(listener);
  }
}

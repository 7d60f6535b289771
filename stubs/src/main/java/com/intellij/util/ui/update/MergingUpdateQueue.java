// Stand-in for the platform's merging queue: updates queued within the time span run once, on the
// event dispatch thread, after it; a later update replaces the ones it merges with.
package com.intellij.util.ui.update;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class MergingUpdateQueue implements Disposable {
  public static final JComponent ANY_COMPONENT = new JPanel();

  private final List<Update> pending = new ArrayList<>();
  private final Timer timer;
  private boolean active;

  public MergingUpdateQueue(String name, int mergingTimeSpan, boolean isActive, JComponent modalityStateComponent) {
    this(name, mergingTimeSpan, isActive, modalityStateComponent, null);
  }

  public MergingUpdateQueue(String name, int mergingTimeSpan, boolean isActive, JComponent modalityStateComponent, Disposable parent) {
    active = isActive;
    timer = new Timer(mergingTimeSpan, e -> flush());
    timer.setRepeats(false);
    if (parent != null) Disposer.register(parent, this);
  }

  public int getMergingTimeSpan() {
    return timer.getInitialDelay();
  }

  public void setMergingTimeSpan(int timeSpan) {
    timer.setInitialDelay(timeSpan);
  }

  public void queue(Update update) {
    synchronized (pending) {
      pending.removeIf(update::merges);
      pending.add(update);
    }
    if (active) timer.restart();
  }

  /** Runs the pending updates now, on the event dispatch thread. */
  public void flush() {
    List<Update> updates;
    synchronized (pending) {
      updates = new ArrayList<>(pending);
      pending.clear();
    }
    if (updates.isEmpty()) return;
    Runnable run = () -> updates.forEach(Update::run);
    if (SwingUtilities.isEventDispatchThread()) run.run();
    else SwingUtilities.invokeLater(run);
  }

  @Override
  public void dispose() {
    timer.stop();
    synchronized (pending) {
      pending.clear();
    }
  }
}

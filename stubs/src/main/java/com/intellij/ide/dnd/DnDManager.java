// Stand-in for the platform's drag-and-drop manager: keeps the sources and targets registered on components.
package com.intellij.ide.dnd;

import javax.swing.JComponent;
import java.util.Map;
import java.util.WeakHashMap;

public final class DnDManager {
  private static final DnDManager INSTANCE = new DnDManager();
  private final Map<JComponent, DnDSource> sources = new WeakHashMap<>();
  private final Map<JComponent, DnDTarget> targets = new WeakHashMap<>();

  public static DnDManager getInstance() {
    return INSTANCE;
  }

  public synchronized void registerSource(DnDSource source, JComponent component) {
    sources.put(component, source);
  }

  public synchronized void registerTarget(DnDTarget target, JComponent component) {
    targets.put(component, target);
  }

  public synchronized DnDSource getSource(JComponent component) {
    return sources.get(component);
  }

  public synchronized DnDTarget getTarget(JComponent component) {
    return targets.get(component);
  }
}

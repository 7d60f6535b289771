// Stand-in for the platform's marker of heavy work (indexing, syncing) under way.
package com.intellij.util.io.storage;

public final class HeavyProcessLatch {
  private HeavyProcessLatch() {
  }

  public enum Type {Indexing, Syncing, Processing}
}

// Stand-in for the platform's collection factory.
package com.intellij.util.containers;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public final class CollectionFactory {
  private CollectionFactory() {
  }

  /** A map keyed by character content, whatever the sequence's class. */
  public static <V> Map<CharSequence, V> createCharSequenceMap(boolean caseSensitive) {
    Comparator<CharSequence> byContent = caseSensitive ? CharSequence::compare
                                                       : (a, b) -> a.toString().compareToIgnoreCase(b.toString());
    return new TreeMap<>(byContent);
  }
}

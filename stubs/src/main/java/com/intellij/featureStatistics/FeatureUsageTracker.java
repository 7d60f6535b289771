// Stand-in for the platform's tracker of used features.
package com.intellij.featureStatistics;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FeatureUsageTracker {
  private static final FeatureUsageTracker INSTANCE = new FeatureUsageTracker();
  private final Set<String> used = ConcurrentHashMap.newKeySet();

  public static FeatureUsageTracker getInstance() {
    return INSTANCE;
  }

  public void triggerFeatureUsed(String featureId) {
    used.add(featureId);
  }

  public boolean isUsed(String featureId) {
    return used.contains(featureId);
  }
}

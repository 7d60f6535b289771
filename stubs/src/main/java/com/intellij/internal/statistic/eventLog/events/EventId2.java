// Stand-in for the platform's usage-statistics event with two fields; the host records no statistics.
package com.intellij.internal.statistic.eventLog.events;

public class EventId2<T1, T2> {
  public void log(T1 value1, T2 value2) {
  }
}

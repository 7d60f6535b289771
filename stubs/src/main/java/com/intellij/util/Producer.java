// Stand-in for the platform's supplier of a value.
package com.intellij.util;

@FunctionalInterface
public interface Producer<T> {
  T produce();
}

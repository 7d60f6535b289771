// Stand-in for the platform's processor: takes items one by one, false stops the walk.
package com.intellij.util;

@FunctionalInterface
public interface Processor<T> {
  boolean process(T t);
}

// Stand-in for the platform's sink a component puts its UI data into.
package com.intellij.openapi.actionSystem;

public interface DataSink {
  <T> void set(DataKey<T> key, T data);
}

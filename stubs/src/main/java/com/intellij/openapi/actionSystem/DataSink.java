// Stand-in for the platform's sink that a component fills with its UI data.
package com.intellij.openapi.actionSystem;

public interface DataSink {
  <T> void set(DataKey<T> key, T data);
}

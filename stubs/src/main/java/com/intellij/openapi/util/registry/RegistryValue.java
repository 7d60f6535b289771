// Stand-in for the platform's registry value: a string read as a boolean, number or colour, with
// listeners told of each change.
package com.intellij.openapi.util.registry;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;

import java.awt.Color;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RegistryValue {
  private final String key;
  private final CopyOnWriteArrayList<RegistryValueListener> listeners = new CopyOnWriteArrayList<>();
  private volatile String value;

  RegistryValue(String key) {
    this.key = key;
  }

  public String getKey() {
    return key;
  }

  boolean isSet() {
    return value != null;
  }

  public String asString() {
    return value == null ? "" : value;
  }

  public boolean asBoolean() {
    return Boolean.parseBoolean(asString());
  }

  public int asInteger() {
    try {
      return Integer.parseInt(asString().trim());
    }
    catch (NumberFormatException e) {
      return 0;
    }
  }

  public Color asColor(Color defaultValue) {
    try {
      return value == null ? defaultValue : Color.decode(value.trim());
    }
    catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public void setValue(String value) {
    this.value = value;
    for (RegistryValueListener listener : listeners) listener.afterValueChanged(this);
  }

  public void setValue(boolean value) {
    setValue(Boolean.toString(value));
  }

  public void setValue(int value) {
    setValue(Integer.toString(value));
  }

  public void addListener(RegistryValueListener listener, Disposable parentDisposable) {
    listeners.add(listener);
    Disposer.register(parentDisposable, () -> listeners.remove(listener));
  }
}

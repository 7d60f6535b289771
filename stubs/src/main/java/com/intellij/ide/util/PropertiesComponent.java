// Stand-in for the platform's store of loose application values, kept by the host with the other
// states.
package com.intellij.ide.util;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.components.PersistentStateComponent;
import com.intellij.openapi.components.Service;
import com.intellij.openapi.components.State;
import com.intellij.openapi.components.Storage;

import java.util.Map;
import java.util.TreeMap;

@Service(Service.Level.APP)
@State(name = "PropertiesComponent", storages = @Storage("other.xml"))
public final class PropertiesComponent implements PersistentStateComponent<PropertiesComponent.Values> {
  public static final class Values {
    public Map<String, String> keyToString = new TreeMap<>();
  }

  private Values values = new Values();

  public static PropertiesComponent getInstance() {
    return ApplicationManager.getApplication().getService(PropertiesComponent.class);
  }

  public int getInt(String name, int defaultValue) {
    String value = values.keyToString.get(name);
    return value == null ? defaultValue : Integer.parseInt(value);
  }

  /** A value equal to the default is stored as no value. */
  public void setValue(String name, int value, int defaultValue) {
    if (value == defaultValue) values.keyToString.remove(name);
    else values.keyToString.put(name, String.valueOf(value));
  }

  @Override
  public Values getState() {
    return values;
  }

  @Override
  public void loadState(Values state) {
    values = state;
  }
}

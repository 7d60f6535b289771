// Stand-in for the platform's data manager: the data context of a component.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;
import java.awt.Component;

public class DataManager {
  private static final DataManager INSTANCE = new DataManager();

  public static DataManager getInstance() {
    return INSTANCE;
  }

  /** The component's context; the host's components provide no data. */
  public DataContext getDataContext(Component component) {
    return dataId -> null;
  }
}

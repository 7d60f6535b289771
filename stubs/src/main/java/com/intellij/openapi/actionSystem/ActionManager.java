// Stand-in for the platform's action registry: holds the actions the descriptors declare, by id.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.actionSystem.impl.ActionManagerImpl;
import com.intellij.openapi.actionSystem.impl.ActionToolbarImpl;
import com.intellij.openapi.application.ApplicationManager;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ActionManager {
  private final Map<String, AnAction> actions = new LinkedHashMap<>();

  /** The registry is the implementation's service, as in the platform. */
  public static ActionManager getInstance() {
    return ApplicationManager.getApplication().getService(ActionManagerImpl.class);
  }

  public AnAction getAction(String id) {
    return actions.get(id);
  }

  public String getId(AnAction action) {
    for (Map.Entry<String, AnAction> entry : actions.entrySet()) {
      if (entry.getValue() == action) return entry.getKey();
    }
    return null;
  }

  public void registerAction(String id, AnAction action) {
    actions.put(id, action);
  }

  public ActionToolbar createActionToolbar(String place, ActionGroup group, boolean horizontal) {
    return new ActionToolbarImpl(place, group, horizontal);
  }
}

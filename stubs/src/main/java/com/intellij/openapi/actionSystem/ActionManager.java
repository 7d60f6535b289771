// Stand-in for the platform's action registry: holds the actions the descriptors declare, by id.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.components.Service;

import java.util.LinkedHashMap;
import java.util.Map;

@Service(Service.Level.APP)
public final class ActionManager {
  private final Map<String, AnAction> actions = new LinkedHashMap<>();

  public static ActionManager getInstance() {
    return ApplicationManager.getApplication().getService(ActionManager.class);
  }

  public AnAction getAction(String id) {
    return actions.get(id);
  }

  public void registerAction(String id, AnAction action) {
    actions.put(id, action);
  }
}

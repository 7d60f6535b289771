// Stand-in for the platform's action registry implementation: an action registered over another
// keeps the one it replaced as its base.
package com.intellij.openapi.actionSystem.impl;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.components.Service;

import java.util.IdentityHashMap;
import java.util.Map;

@Service(Service.Level.APP)
public final class ActionManagerImpl extends ActionManager {
  private final Map<AnAction, AnAction> bases = new IdentityHashMap<>();

  @Override
  public void registerAction(String id, AnAction action) {
    AnAction previous = getAction(id);
    if (previous != null && previous != action) bases.put(action, previous);
    super.registerAction(id, action);
  }

  public AnAction getBaseAction(AnAction overridingAction) {
    return bases.get(overridingAction);
  }
}

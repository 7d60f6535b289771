// Stand-in for the platform's typing action: the typing engine wrapped by the registered
// editorTypedHandler classes.
package com.intellij.openapi.editor.actionSystem;

import com.intellij.codeInsight.editorActions.TypedHandler;

public final class TypedAction {
  private static final TypedAction INSTANCE = new TypedAction();

  public static TypedAction getInstance() {
    return INSTANCE;
  }

  public TypedActionHandler getHandler() {
    return HandlerChain.wrap("com.intellij.editorTypedHandler", TypedActionHandler.class, new TypedHandler(), attributes -> true);
  }
}

// Stand-in for how the platform chains registered editor handlers: each registered class (its
// `implementationClass`) is made with the handler registered before it, the engine's handler first.
package com.intellij.openapi.editor.actionSystem;

import host.Extensions;

import java.util.Map;
import java.util.function.Predicate;

final class HandlerChain {
  private HandlerChain() {
  }

  static <T> T wrap(String point, Class<T> handlerClass, T original, Predicate<Map<String, String>> matches) {
    T handler = original;
    for (Extensions.Registered registered : Extensions.INSTANCE.registered(point)) {
      if (!matches.test(registered.getAttributes())) continue;
      try {
        Class<?> cls = Class.forName(registered.getAttributes().get("implementationClass"));
        handler = handlerClass.cast(cls.getConstructor(handlerClass).newInstance(handler));
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException("cannot create the handler registered on " + point, e);
      }
    }
    return handler;
  }
}

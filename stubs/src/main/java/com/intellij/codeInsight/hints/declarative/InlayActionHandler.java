// Stand-in for the platform's handler of clicks on inlay hints, registered under a handler id.
package com.intellij.codeInsight.hints.declarative;

import com.intellij.openapi.editor.event.EditorMouseEvent;
import host.Extensions;

public interface InlayActionHandler {
  String EP_NAME = "com.intellij.codeInsight.declarativeInlayActionHandler";

  void handleClick(EditorMouseEvent e, InlayActionPayload payload);

  /** The handler registered with the id, or null. */
  static InlayActionHandler getActionHandler(String handlerId) {
    for (Extensions.Registered registered : Extensions.INSTANCE.registered(EP_NAME)) {
      if (handlerId.equals(registered.getAttributes().get("handlerId"))) return (InlayActionHandler)Extensions.INSTANCE.instance(registered);
    }
    return null;
  }
}

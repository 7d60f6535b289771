// Stand-in for the platform's component that looks like an action button.
package com.intellij.openapi.actionSystem;

public interface ActionButtonComponent {
  /** Whether the button shows as popped, pushed, selected or plain. */
  int getPopState();
}

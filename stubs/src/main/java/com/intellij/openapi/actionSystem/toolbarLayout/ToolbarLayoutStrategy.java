// Stand-in for the platform's toolbar layouts.
package com.intellij.openapi.actionSystem.toolbarLayout;

public interface ToolbarLayoutStrategy {
  ToolbarLayoutStrategy NOWRAP_STRATEGY = new ToolbarLayoutStrategy() {
    @Override
    public String toString() {
      return "NOWRAP";
    }
  };
}

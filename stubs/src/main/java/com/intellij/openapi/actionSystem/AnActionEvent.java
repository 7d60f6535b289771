// Stand-in for the platform's action event.
package com.intellij.openapi.actionSystem;

public class AnActionEvent {
  private final DataContext dataContext;

  public AnActionEvent(DataContext dataContext) {
    this.dataContext = dataContext;
  }

  public DataContext getDataContext() {
    return dataContext;
  }
}

// Stand-in for the platform's action event.
package com.intellij.openapi.actionSystem;

public class AnActionEvent {
  private final DataContext dataContext;
  private final Presentation presentation = new Presentation();

  public AnActionEvent(DataContext dataContext) {
    this.dataContext = dataContext;
  }

  public Presentation getPresentation() {
    return presentation;
  }

  public DataContext getDataContext() {
    return dataContext;
  }
}

// Stand-in for the platform's action event.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

public class AnActionEvent {
  private final DataContext dataContext;
  private final Presentation presentation = new Presentation();
  private final String place;

  public AnActionEvent(DataContext dataContext) {
    this(dataContext, "unknown");
  }

  public AnActionEvent(DataContext dataContext, String place) {
    this.dataContext = dataContext;
    this.place = place;
  }

  public Presentation getPresentation() {
    return presentation;
  }

  public DataContext getDataContext() {
    return dataContext;
  }

  public <T> T getData(DataKey<T> key) {
    return dataContext.getData(key);
  }

  public Project getProject() {
    return getData(CommonDataKeys.PROJECT);
  }

  public String getPlace() {
    return place;
  }
}

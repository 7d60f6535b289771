// Stand-in for the platform's action event.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

public class AnActionEvent {
  private final DataContext dataContext;
  private Presentation presentation = new Presentation();
  private final String place;
  private java.awt.event.InputEvent inputEvent;

  /** An event of the place's kind of UI, with the presentation the action shows there. */
  public static AnActionEvent createEvent(DataContext dataContext, Presentation presentation, String place, ActionUiKind uiKind, java.awt.event.InputEvent event) {
    AnActionEvent created = new AnActionEvent(dataContext, place);
    created.presentation = presentation;
    created.inputEvent = event;
    return created;
  }

  public java.awt.event.InputEvent getInputEvent() {
    return inputEvent;
  }

  public ActionManager getActionManager() {
    return ActionManager.getInstance();
  }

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

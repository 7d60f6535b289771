// Stand-in for the platform's execution environment: one run of a profile by a runner.
package com.intellij.execution.runners;

import com.intellij.execution.Executor;
import com.intellij.execution.configurations.RunProfile;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.UserDataHolderBase;

public class ExecutionEnvironment extends UserDataHolderBase implements Disposable {
  private final Executor executor;
  private final ProgramRunner<?> runner;
  private final RunProfile runProfile;
  private final Project project;
  private final DataContext dataContext;

  public ExecutionEnvironment(Executor executor, ProgramRunner<?> runner, RunProfile runProfile, Project project, DataContext dataContext) {
    this.executor = executor;
    this.runner = runner;
    this.runProfile = runProfile;
    this.project = project;
    this.dataContext = dataContext;
  }

  public Executor getExecutor() {
    return executor;
  }

  public ProgramRunner<?> getRunner() {
    return runner;
  }

  public RunProfile getRunProfile() {
    return runProfile;
  }

  public Project getProject() {
    return project;
  }

  public DataContext getDataContext() {
    return dataContext;
  }

  @Override
  public void dispose() {
  }
}

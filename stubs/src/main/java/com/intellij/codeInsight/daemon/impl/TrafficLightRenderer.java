// Stand-in for the platform's editor analysis indicator: it fills a status and draws nothing.
package com.intellij.codeInsight.daemon.impl;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.util.ArrayUtilRt;
import com.intellij.util.io.storage.HeavyProcessLatch;

import java.util.Arrays;

public class TrafficLightRenderer {
  private final Project project;
  private final Editor editor;

  public TrafficLightRenderer(Project project, Editor editor) {
    this.project = project;
    this.editor = editor;
  }

  /** What the indicator shows: whether analysis finished, why it is off or paused, and the problem counts by severity. */
  public static class DaemonCodeAnalyzerStatus {
    public boolean errorAnalyzingFinished;
    public String reasonWhyDisabled;
    public String reasonWhySuspended;
    public int[] errorCounts = ArrayUtilRt.EMPTY_INT_ARRAY;
    public HeavyProcessLatch.Type heavyProcessType;

    @Override
    public String toString() {
      return "DaemonCodeAnalyzerStatus(finished=" + errorAnalyzingFinished + ", disabled=" + reasonWhyDisabled +
             ", suspended=" + reasonWhySuspended + ", counts=" + Arrays.toString(errorCounts) + ", heavy=" + heavyProcessType + ")";
    }
  }

  /** The status for the editor; the stand-in's own analysis has always finished, with nothing found. */
  public DaemonCodeAnalyzerStatus getDaemonCodeAnalyzerStatus(SeverityRegistrar severityRegistrar) {
    DaemonCodeAnalyzerStatus status = new DaemonCodeAnalyzerStatus();
    status.errorAnalyzingFinished = true;
    status.errorCounts = new int[]{0};
    fillDaemonCodeAnalyzerErrorsStatus(status, severityRegistrar);
    return status;
  }

  protected void fillDaemonCodeAnalyzerErrorsStatus(DaemonCodeAnalyzerStatus status, SeverityRegistrar severityRegistrar) {
  }

  public boolean isValid() {
    return !project.isDisposed() && !editor.isDisposed();
  }
}

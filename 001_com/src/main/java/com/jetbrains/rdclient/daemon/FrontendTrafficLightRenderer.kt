/*
 * Adapts the editor's traffic-light status to the state reported by a backend daemon model. Each
 * call to fillDaemonCodeAnalyzerErrorsStatus reads the flags and reasons already in the status and
 * overwrites them. An available extension takes precedence over everything else. Otherwise the
 * backend state decides, and a loading message is shown until a state arrives or, while the
 * backend is hidden, until the solution loads. isValid also requires the model to be bound.
 */
package com.jetbrains.rdclient.daemon

import com.intellij.codeInsight.daemon.impl.SeverityRegistrar
import com.intellij.codeInsight.daemon.impl.TrafficLightRenderer
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile
import com.intellij.util.ArrayUtilRt
import com.jetbrains.rd.ide.model.BackendDaemonStateEnum
import com.jetbrains.rd.ide.model.RdDaemonModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.hasTrueValue
import com.jetbrains.rd.util.reactive.hasValue
import com.jetbrains.rdclient.FrontendBundle
import com.jetbrains.rdclient.services.IdeBackend
import org.jetbrains.annotations.TestOnly

class FrontendTrafficLightRenderer(
  project: Project,
  editor: Editor,
  private val psiFile: PsiFile?,
  private val backend: IdeBackend,
  private val model: RdDaemonModel,
  private val extensions: Array<FrontendTrafficLightRendererExtension>,
) : TrafficLightRenderer(project, editor) {
  companion object {
    private val logger = Logger.getInstance(FrontendTrafficLightRenderer::class.java)
  }

  private val isBackendHidden: Boolean get() = model.state.valueOrNull == BackendDaemonStateEnum.HIDDEN
  private val isSolutionLoaded: Boolean get() = backend.solution.isLoaded.hasTrueValue

  override fun fillDaemonCodeAnalyzerErrorsStatus(status: DaemonCodeAnalyzerStatus, severityRegistrar: SeverityRegistrar) {
    // Example: with state HIDDEN and the solution not yet loaded, the condition fails and the
    // loading message is shown; with no state value at all, the same branch is taken.
    if ((!isBackendHidden || isSolutionLoaded) && model.state.hasValue) {
      // Only the first available extension is used. Returning early skips all backend-state
      // handling, though the trace log below is skipped too.
      val customRendererExtension = extensions.firstOrNull { extension -> extension.isAvailable }
      if (customRendererExtension != null) {
        status.reasonWhySuspended = customRendererExtension.tooltip
        status.errorAnalyzingFinished = true
        return
      } else {
        val backendDaemonStateEnum = model.state.valueOrNull
        // The backend state is applied only when the status already reports finished analysis;
        // otherwise the status is left as it is.
        if (status.errorAnalyzingFinished == true) {
          when (backendDaemonStateEnum) {
            null -> { }
            // HIDDEN changes the message only when the status was already disabled, and then also
            // empties the error counts.
            BackendDaemonStateEnum.HIDDEN -> if (status.reasonWhyDisabled != null) {
              status.reasonWhyDisabled = FrontendBundle.message("analysis.is.not.supported.for.this.file")
              status.errorCounts = ArrayUtilRt.EMPTY_INT_ARRAY
            }

            BackendDaemonStateEnum.UNSUPPORTED -> {
              status.reasonWhyDisabled = FrontendBundle.message("analysis.is.unsupported.for.document")
              status.errorCounts = ArrayUtilRt.EMPTY_INT_ARRAY
            }

            BackendDaemonStateEnum.DISABLED -> {
              // The model message is preferred over the existing reason, then an empty string,
              // with trailing whitespace removed.
              val reason = (model.message.value ?: status.reasonWhyDisabled ?: "").trimEnd()
              status.reasonWhyDisabled = if (reason.isNotEmpty()) reason + (if (reason.endsWith("")) " " else " ") else reason
              status.errorCounts = ArrayUtilRt.EMPTY_INT_ARRAY
            }

            BackendDaemonStateEnum.SUSPENDED -> {
              // The fallback order is the backend message, then any existing reason, then a fixed
              // text.
              status.reasonWhySuspended = model.message.value ?: status.reasonWhySuspended ?: "Code analysis suspended"
              status.heavyProcessType = model.heavyProcessType.value?.toHeavyProcessType()
              // Heavy process types have their own text
              if (status.heavyProcessType != null) {
                status.errorCounts = ArrayUtilRt.EMPTY_INT_ARRAY
              }
            }

            BackendDaemonStateEnum.INVALIDATED,
            BackendDaemonStateEnum.IN_PROGRESS_LOCAL -> {
              // The backend is still analysing, so the indicator reports unfinished analysis even
              // though local analysis has finished.
              status.errorAnalyzingFinished = false
            }

            BackendDaemonStateEnum.IN_PROGRESS_GLOBAL,
            BackendDaemonStateEnum.UP_TO_DATE -> {
            }
          }
        }
      }
    } else {
      status.reasonWhySuspended = FrontendBundle.message("loading.solution.components")
      status.errorAnalyzingFinished = true
    }

    if (logger.isTraceEnabled) {
      val file = psiFile?.virtualFile
      val modelState = model.state.valueOrNull
      logger.trace("Backend daemon status for ${file?.name} is $modelState, IDEA status is $status")
    }
  }

  override fun isValid(): Boolean {
    // An unbound model makes the renderer invalid whatever the base class says.
    if (!model.isBound) return false
    return super.isValid()
  }

  @TestOnly
  fun addBackendDaemonStateListener(parent: Lifetime, listener: (BackendDaemonStateEnum) -> Unit) {
    model.state.advise(parent, listener)
  }
}

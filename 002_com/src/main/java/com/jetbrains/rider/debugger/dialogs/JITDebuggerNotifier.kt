/*
 * Shows an editor notification that promotes the JIT debugger setting. It first looks for an open
 * editor of this project whose text matches the launch regex, then falls back to the first open
 * editor of any project, and it shows nothing when no editor is open. The panel offers a settings
 * action, a hide action and a dismiss action that turns shouldPromoteJITDebugger off.
 */
package com.jetbrains.rider.debugger.dialogs

import com.intellij.openapi.fileEditor.impl.text.TextEditorProvider
import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.editors.FrontendTextControlHost
import com.jetbrains.rider.debugger.RiderDebuggerBundle
import com.jetbrains.rider.debugger.settings.DotNetDebuggerSettings
import com.jetbrains.rider.ui.RiderEditorNotifier

object JITDebuggerNotifier {
  /**
   * Matches "Debugger" and "Launch" joined by a dot with any number of spaces around it, e.g.
   * "Debugger . Launch".
   */
  val debuggerLaunchRegex = Regex("""Debugger *\. *Launch""")

  fun showNotification(lifetime: Lifetime, project: Project) {
    val editorHost = FrontendTextControlHost.getInstance(project)

    val mostLikelyDebuggerEditor = editorHost.editors.asSequence().filter { it.project == project }
                                     .firstOrNull { debuggerLaunchRegex.containsMatchIn(it.document.text) }
                                   ?: editorHost.editors.firstOrNull()
    if (mostLikelyDebuggerEditor == null)
      return

    val textEditor = TextEditorProvider.getInstance().getTextEditor(mostLikelyDebuggerEditor)

    val notifier = RiderEditorNotifier(project, lifetime)
    notifier.panelText = RiderDebuggerBundle.message("JITDebuggerNotifier.message")

    notifier.keyName = "PromoteJITDebugger"
    notifier.defineSettingsAction(configurableId = "project.propDebugger", filter = "Set Rider as a default debugger", closeOnAction = true)
    // Clears the global setting, which stops this promotion from being shown again.
    notifier.defineDontShowAgainAction {
      DotNetDebuggerSettings.getInstance().shouldPromoteJITDebugger = false
    }
    notifier.defineHideAction()

    notifier.showNotification(textEditor)
  }
}

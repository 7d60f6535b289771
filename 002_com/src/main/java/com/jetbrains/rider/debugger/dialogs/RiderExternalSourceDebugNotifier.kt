/*
 * Provides an editor notification panel for the file where the debugger is currently stopped,
 * shown only when that stop is in a .NET frame that asks to notify about external sources. The
 * panel text, and whether a JIT-configuring action is offered, depend on two JIT settings. Every
 * panel's notifier shares one nested project lifetime that is created lazily under a lock.
 * Choosing "don't show again" clears the setting and ends that lifetime, and the next panel starts
 * a fresh one.
 */
package com.jetbrains.rider.debugger.dialogs

import com.intellij.ide.actions.ShowSettingsUtilImpl
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.util.Key
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.EditorNotificationPanel
import com.intellij.ui.EditorNotifications
import com.intellij.xdebugger.XDebuggerManager
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rdclient.util.idea.toVirtualFile
import com.jetbrains.rider.debugger.DotNetStackFrame
import com.jetbrains.rider.debugger.RiderDebuggerBundle
import com.jetbrains.rider.debugger.settings.DotNetDebuggerSettings
import com.jetbrains.rider.model.debuggerWorker.SourcePositionProxy
import com.jetbrains.rider.ui.RiderEditorNotifier

class RiderExternalSourceDebugNotifier(val project: Project) : EditorNotifications.Provider<EditorNotificationPanel>() {
  /**
   * The key includes the project name, so each project's provider registers a distinct key.
   */
  private val key: Key<EditorNotificationPanel> = Key.create("debugExternalCode" + project.name)

  override fun getKey(): Key<EditorNotificationPanel> = key

  private val lock = Any()
  private var def: LifetimeDefinition? = null
  /**
   * Reuses the current definition while it is alive; otherwise it nests a new one under the
   * project and stores it, all under the lock so concurrent panels share one lifetime.
   */
  private fun getOrCreateLifetime(): Lifetime = synchronized(lock) {
    def?.let {
      if (it.isAlive) return it
    }

    return project.defineNestedLifetime().also {
      def = it
    }
  }


  /**
   * Ends every notifier built on the shared lifetime at once.
   */
  private fun terminateLifetime() = synchronized(lock) {
    def?.terminate()
    def = null
  }

  override fun createNotificationPanel(file: VirtualFile, fileEditor: FileEditor): EditorNotificationPanel? {

    if (!shouldNotifyForFile(file)) {
      return null
    }

    val notifier = RiderEditorNotifier(project, getOrCreateLifetime())

    // The JIT suggestion is dropped only when both settings are true; e.g. disable-on-load true
    // and ignore-precompiled false still shows the JIT text and action.
    val showConfigureLjitNotification = !(DotNetDebuggerSettings.getInstance().disableJitOptimizationOnModuleLoad
                                          && DotNetDebuggerSettings.getInstance().ignorePrecompiledAssemblies)
    notifier.panelText = RiderDebuggerBundle.message(
      if (showConfigureLjitNotification)
        "RiderExternalSourceDebugNotifier.notification.message.debugging.external.code.suggest.jit.configuring"
      else
        "RiderExternalSourceDebugNotifier.notification.message.debugging.external.code"
    )

    notifier.defineDontShowAgainAction {
      DotNetDebuggerSettings.getInstance().needNotifyWhenStoppedInExternalCode = false
      terminateLifetime()
    }
    if (showConfigureLjitNotification) {
      notifier.addCustomAction(RiderDebuggerBundle.message("RiderExternalSourceDebugNotifier.notification.action.configure.jit"),
                               false) {
        // Opens the debugger settings page, filtered by the JIT group name.
        ShowSettingsUtilImpl.showSettingsDialog(project, "project.propDebugger", RiderDebuggerBundle.message("DotNetDebuggerGeneralConfigurableUi.group.name.jit"))
      }
    }
    notifier.defineSettingsAction(
      RiderDebuggerBundle.message("RiderExternalSourceDebugNotifier.notification.action.configure.external.source.debug"),
      "project.propDebugger",
      RiderDebuggerBundle.message("DotNetDebuggerGeneralConfigurableUi.checkbox.enable.external.source.debug"),
      true)

    return notifier.buildPanel(fileEditor, key)
  }

  /**
   * Returns false as soon as any link is missing: session, .NET frame, source position proxy,
   * filename, a matching file, then the frame's own flag.
   */
  private fun shouldNotifyForFile(file: VirtualFile): Boolean {

    val currentSession = XDebuggerManager.getInstance(project).currentSession ?: return false

    val frame = currentSession.currentStackFrame as? DotNetStackFrame ?: return false

    val currentSourcePositionProxy = frame.frameProxy.sourcePosition as? SourcePositionProxy ?: return false
    val filename = currentSourcePositionProxy.filename ?: return false

    // The panel attaches only to the editor of the file the current frame points into.
    if (filename.toVirtualFile(true) != file) return false

    if (!frame.shouldNotifyAboutExternalSources()) {
      return false
    }

    return true
  }
}

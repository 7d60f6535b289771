/*
 * Opens a searchable popup listing the members of the file in the current editor. When the action
 * call policy reports the frontend as involved, or the file's language has extended file-structure
 * support, the event goes instead to the base action that ActionManagerImpl registers for this
 * override. Otherwise the action builds a RiderGotoFileMemberModel and wraps it in a
 * ChooseByNamePopup that owns the model's lifetime. It then shows that popup with a language
 * filter, and choosing an element navigates to it.
 */
package com.jetbrains.rider.actions.impl

import com.intellij.featureStatistics.FeatureUsageTracker
import com.intellij.ide.actions.GotoActionBase
import com.intellij.ide.util.EditSourceUtil
import com.intellij.ide.util.gotoByName.ChooseByNameFilter
import com.intellij.ide.util.gotoByName.ChooseByNameLanguageFilter
import com.intellij.ide.util.gotoByName.ChooseByNamePopup
import com.intellij.ide.util.gotoByName.GotoClassSymbolConfiguration
import com.intellij.ide.util.gotoByName.LanguageRef
import com.intellij.lang.LanguageUtil
import com.intellij.navigation.NavigationItem
import com.intellij.openapi.Disposable
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.impl.ActionManagerImpl
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.intellij.openapi.util.Disposer
import com.jetbrains.rdclient.actions.ActionCallPolicy
import com.jetbrains.rdclient.actions.base.IBackendDelegatingActionOverride
import com.jetbrains.rider.actions.RiderActionsBundle
import com.jetbrains.rider.fileStructure.RiderExtendedFileStructureSupport

/**
 * Shows a popup with the members of the current file.
 */
class RiderGotoFileMemberAction : GotoActionBase(), IBackendDelegatingActionOverride {
  /**
   * The id reported to the backend-delegation layer is the same string used as the frontend action
   * id.
   */
  override val id: String get() = frontendActionId

  val frontendActionId = "FileStructurePopup"

  /**
   * A getter rather than a stored value, so every access asks ActionManagerImpl again; it is null
   * when no base action is registered for this override.
   */
  private val baseAction : AnAction? get() = (ActionManager.getInstance() as ActionManagerImpl).getBaseAction(this)

  init {
    templatePresentation.setText(RiderActionsBundle.message("RiderGotoFileMemberAction.action.file.member.text"))
  }

  override fun gotoActionPerformed(e: AnActionEvent) {
    FeatureUsageTracker.getInstance().triggerFeatureUsed("navigation.popup.file.structure")

    // Without a project, or when no language can be determined for the current file, the action
    // does nothing.
    val project = e.getData( CommonDataKeys.PROJECT ) ?: return

    val fem = FileEditorManager.getInstance(project)
    val language = LanguageUtil.getLanguageForPsi(project, fem.currentFile) ?: return

    // fall back to the base action when the frontend is involved or the language has extended file structure support
    val dataContext = e.dataContext
    val strategy = ActionCallPolicy.getInstance().getActionCallStrategy(dataContext, frontendActionId)

    if (strategy.isFrontendInvolved || RiderExtendedFileStructureSupport.forLanguage(language) != null) {
      // The base-class myInAction field is reset because this branch hands the event to another
      // action instead of showing this action's popup.
      myInAction = null
      baseAction?.actionPerformed(e)
      return
    }

    val model = RiderGotoFileMemberModel(project)
    // Passed to createPopup as the flag that allows an open-in-current-window request. Since
    // RiderGotoFileMemberModel.willOpenEditor always returns true, the flag equals whether the
    // project has split or undocked editor windows.
    val inFileOnly =  model.willOpenEditor() && FileEditorManagerEx.getInstanceEx(project).hasSplitOrUndockedWindows()
    // The pair supplies the prefilled pattern (first) and the initial selection index (second),
    // both used by createPopup below.
    val initialText = getInitialText(true, e)

    val popup = ChooseByNamePopup.createPopup(project, model, model.getItemProvider(getPsiContext(e)), initialText.first, inFileOnly, initialText.second)
    // An empty pattern still lists items, so the popup opens already showing the file's members.
    popup.setShowListForEmptyPattern(true)
    // Registering the model as a child of the popup disposes the model when the popup is disposed.
    Disposer.register(popup as Disposable, model)
    showNavigationPopup(object : GotoActionCallback<LanguageRef>() {
      override fun createFilter(popup: ChooseByNamePopup): ChooseByNameFilter<LanguageRef>? {
        return ChooseByNameLanguageFilter(popup, model, GotoClassSymbolConfiguration.getInstance(project), project)
      }

      override fun elementChosen(popup: ChooseByNamePopup, element: Any) {
        // Navigation requests focus, and the popup's open-in-current-window request is passed on.
        EditSourceUtil.navigate(element as NavigationItem, true, popup.isOpenInCurrentWindowRequested)
      }
    }, RiderActionsBundle.message("RiderGotoFileMemberAction.title.files.pattern"), popup, false)
  }

  /**
   * Always true, so this action never reports that it lacks contributors, whatever the context.
   */
  override fun hasContributors(dataContext: DataContext): Boolean {
    return true
  }

}

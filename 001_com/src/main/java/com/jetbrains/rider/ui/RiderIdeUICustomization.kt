/*
 * Replaces platform UI wording with texts from RiderIdeUICustomizationBundle, so that
 * project-oriented labels read as solution-oriented where the bundle keys say so. It also maps UI
 * theme ids to editor color scheme names. Each override matches a fixed set of action ids or
 * message keys and otherwise defers to the IdeUICustomization base implementation, so unlisted ids
 * keep their platform texts. Eager lookups and lazy Supplier lookups both go through the same
 * bundle.
 */
package com.jetbrains.rider.ui

import com.intellij.openapi.project.Project
import com.intellij.ui.IdeUICustomization
import java.util.function.Supplier

class RiderIdeUICustomization : IdeUICustomization() {

    /**
     * Returns the same title for every project; the project argument is not used.
     */
    override fun getProjectViewTitle(project: Project): String {
        return RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.SolutionViewPaneBase.view.name.explorer")
    }

    override fun getSelectAutopopupByCharsText(): String {
        return RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.checkbox.autopopup.by.chars.text")
    }

    /**
     * A matched id yields its bundle text; any other id goes to the base class, whose result may
     * be null as the return type allows.
     */
    override fun getActionText(actionId: String): String? {
        return when (actionId) {
            "MergeAllWindowsAction" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.action.MergeAllWindowsAction.text")
            "Debugger.FreezeInactiveThreadsAction" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.action.Debugger.FreezeInactiveThreadsAction.text")
            "Debugger.FreezeInactiveThreadsAmongSelected" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.action.Debugger.FreezeInactiveThreadsAmongSelected.text")
            "OpenProjectWindows" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.group.OpenProjectWindows.text")
            "Debugger.ThawAllThreadsAction" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.action.Debugger.ThawAllThreadsAction.text")
            "Debugger.FreezeActiveThreadAction" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.action.Debugger.FreezeActiveThreadAction.text")
            "NextProjectWindow" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.action.NextProjectWindow.text")
            "Performance.DumpThreads" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.action.Performance.DumpThreads.text")
            "Debugger.ThawActiveThreadAction" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.action.Debugger.ThawActiveThreadAction.text")
            "PreviousProjectWindow" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.action.PreviousProjectWindow.text")
            "ToolsMenu" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.group.ToolsMenu.text")
            else -> super.getActionText(actionId)
        }
    }

    /**
     * Supplies bundle descriptions for the next and previous project window actions.
     */
    override fun getActionDescription(actionId: String): String? {
        return when (actionId) {
            "NextProjectWindow" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.action.NextProjectWindow.description")
            "PreviousProjectWindow" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.action.PreviousProjectWindow.description")
            else -> super.getActionText(actionId)
        }
    }

    /**
     * Returns a Supplier, so the text is looked up when get is called rather than now. The six
     * close-project keys map to bundle keys and ignore params, while any other key is forwarded
     * with its params to the base class.
     */
    override fun projectMessagePointer(key: String, vararg params: Any?): Supplier<String> {
        return if (key == "action.close.project.text") {
            RiderIdeUICustomizationBundle.messagePointer("RiderIdeUICustomization.action.close.project.text")
        }
        else if (key == "action.close.project.description") {
            RiderIdeUICustomizationBundle.messagePointer("RiderIdeUICustomization.action.close.project.description")
        }
        else if (key == "action.close.other.projects.text") {
            RiderIdeUICustomizationBundle.messagePointer("RiderIdeUICustomization.action.close.other.projects.text")
        }
        else if (key == "action.close.other.projects.description") {
            RiderIdeUICustomizationBundle.messagePointer("RiderIdeUICustomization.action.close.other.projects.description")
        }
        else if (key == "action.close.all.projects.text") {
            RiderIdeUICustomizationBundle.messagePointer("RiderIdeUICustomization.action.close.all.projects.text")
        }
        else if (key == "action.close.all.projects.description") {
            RiderIdeUICustomizationBundle.messagePointer("RiderIdeUICustomization.action.close.all.solutions")
        }
        else {
            super.projectMessagePointer(key, *params)
        }

    }

    /**
     * Only the loading-progress title and the named open-in-new-frame prompt pass params on to the
     * bundle; the other matched keys drop them. For example, progress.title.project.loading.name
     * with params ["MySolution"] returns the RiderIdeUICustomization.loading.solution text
     * formatted with that name. Unmatched keys keep their params when forwarded to the base class.
     */
    override fun projectMessage(key: String, vararg params: Any?): String {
        return when (key) {
            "message.build.project" -> RiderIdeUICustomizationBundle.message("message.build.solution")
            "tab.title.project" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.tab.titile.project")
            "select.in.item.project.view" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.SolutionViewPaneBase.view.name.explorer")
            "scope.name.non.project.files" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.scope.name.non.solution.files")
            "project.load.progress" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.progress.text.loading.solution")
            "project.unsaved" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.unsaved.solution")
            "progress.title.project.loading.name" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.loading.solution", *params)
            "checkbox.include.non.project.items" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.checkbox.include.non.solution.items")
            "checkbox.include.non.project.files" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.checkbox.include.non.solution.files")
            "checkbox.include.non.project.symbols" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.checkbox.include.non.solution.symbols")
            "popup.title.recent.projects" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.popup.title.recent.projects")
            "title.new.project" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.title.new.project")
            "title.open.project" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.title.open.project")
            "prompt.open.project.in.new.frame" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.prompt.open.project.in.new.frame")
            "prompt.open.project.with.name.in.new.frame" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.prompt.open.project.with.name.in.new.frame", *params)
            "project.widget.open.projects" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.project.widget.open.projects")
            "project.widget.recent.projects" -> RiderIdeUICustomizationBundle.message("RiderIdeUICustomization.project.widget.recent.projects")
            else -> super.projectMessage(key, *params)
        }
    }

    /**
     * Picks the editor scheme by theme id alone and ignores editorSchemeId for the listed themes.
     * For instance, Islands Light maps to Rider Light and ExperimentalDark maps to Rider Dark. Any
     * other theme gets the base class's choice, which does receive editorSchemeId.
     */
    override fun getUiThemeEditorSchemeId(themeId: String, editorSchemeId: String?): String? {
        return when (themeId) {
            "ExperimentalDark" -> "Rider Dark"
            "Islands Dark" -> "Rider Islands Dark"
            "ExperimentalLight",
            "Islands Light",
            "ExperimentalLightWithLightHeader" -> "Rider Light"
            else -> super.getUiThemeEditorSchemeId(themeId, editorSchemeId)
        }
    }
}

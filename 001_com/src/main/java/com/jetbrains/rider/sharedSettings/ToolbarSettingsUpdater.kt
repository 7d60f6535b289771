/*
 * Adjusts the navigation bar and main toolbar when the recorded navBarVisibility version differs
 * from the one passed in. It first turns the navigation bar on under the new UI. Then, only if the
 * new toolbar is available, it registers the toolbar groups for customization and switches from
 * the old main toolbar to the new one. It records in PropertiesComponent whether that first switch
 * happened in a new user's first session, and it keeps the old toolbar hidden while the new one is
 * visible.
 */
package com.jetbrains.rider.sharedSettings

import com.intellij.execution.runToolbar.RunToolbarRollbackToPrevious
import com.intellij.ide.ui.ToolbarSettings
import com.intellij.ide.ui.UISettings
import com.intellij.ide.ui.customization.CustomActionsSchema
import com.intellij.ide.util.PropertiesComponent
import com.intellij.idea.ActionsBundle
import com.intellij.openapi.actionSystem.IdeActions
import com.intellij.openapi.keymap.impl.ui.ActionsTreeUtil
import com.intellij.ui.NewUI

const val GROUP_EXPERIMENTAL_TOOLBAR_XAMARIN: String = "NewToolbarActionsXamarin"

fun updateToolbarAndNavBarVisibility(navBarVisibilityVersion: Int, isFirstSessionForNewUser: Boolean) {
    val toolbarSettings = ToolbarSettings.getInstance()
    if (SettingVersions.lastVersions.navBarVisibility != navBarVisibilityVersion)
    {
        if (NewUI.isEnabled()) {
            UISettings.getInstance().showNavigationBar = true
        }
    }

    // Returns before any group registration, visibility switch or rollback helper when the new
    // toolbar cannot be shown.
    if (!toolbarSettings.isAvailable) return

    CustomActionsSchema.addSettingsGroup(IdeActions.GROUP_MAIN_TOOLBAR, ActionsBundle.message("action.ViewObsoleteToolbarAction.text"))

    if (ToolbarSettings.getInstance().isAvailable) {
        CustomActionsSchema.addSettingsGroup("NewToolbarActions", ActionsTreeUtil.getExperimentalToolbar())
        CustomActionsSchema.addSettingsGroup(GROUP_EXPERIMENTAL_TOOLBAR_XAMARIN, ActionsTreeUtil.getExperimentalToolbarXamarin())
    }

    // 0: not recorded yet, 2: first session of a new user, 1: any other session
    val propertiesComponent = PropertiesComponent.getInstance()
    val toolbarFirstInclusion = propertiesComponent.getInt("ide.widget.toolbar.first.inclusion", 0)
    val navbarVisibilityVersionHaveChanged = SettingVersions.lastVersions.navBarVisibility != navBarVisibilityVersion

    if (navbarVisibilityVersionHaveChanged && !toolbarSettings.isVisible) {
        // Records the first inclusion only once; a stored 1 or 2 keeps later version changes from
        // overwriting it or saving rollback data again.
        if (toolbarFirstInclusion == 0) {
            propertiesComponent.setValue("ide.widget.toolbar.first.inclusion",
                if (isFirstSessionForNewUser) 2 else 1, 0)
            RunToolbarRollbackToPrevious.saveDataIfNeeded(isFirstSessionForNewUser)
        }

        UISettings.getInstance().showNavigationBar = true
        UISettings.getInstance().showMainToolbar = false
        ToolbarSettings.getInstance().isVisible = true
    }

    // Keeps the two toolbars from showing together, even when the version has not changed.
    if (UISettings.getInstance().showMainToolbar && toolbarSettings.isVisible) {
        UISettings.getInstance().showMainToolbar = false
    }

    RunToolbarRollbackToPrevious.addHideActionHelper()
}

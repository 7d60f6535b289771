/*
 * Keeps the go-to-declaration update from proceeding for middle mouse clicks over a tab label, and
 * otherwise uses the update logic inherited from RiderGotoDeclarationAction.
 */
package com.jetbrains.rider.actions.impl

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.util.ui.UIUtil
import java.awt.event.InputEvent
import java.awt.event.MouseEvent

class RiderGotoDeclarationActionCustomization : RiderGotoDeclarationAction() {
    override fun frontendUpdate(frontendActionId: String, dataContext: DataContext, presentation: Presentation?, place: String, inputEvent: InputEvent?): Boolean {
        // Ignore middle mouse clicks when the context component or one of its children is a tab label
        val component = PlatformDataKeys.CONTEXT_COMPONENT.getData(dataContext)
        // Checks the context component and its UI children with a case-insensitive substring test
        // on each runtime class name; a null component or child passes through the safe calls as
        // no match.
        val hasTabLabel = (UIUtil.uiChildren(component) + component).any {
            it?.javaClass?.name?.lowercase()?.contains("tablabel") == true
        }
        // Only BUTTON2 presses are cut short here; a null or non-mouse event makes the as? cast
        // yield null, so the superclass update decides.
        if (hasTabLabel && (inputEvent as? MouseEvent)?.button == MouseEvent.BUTTON2){
            return false
        }

        return super.frontendUpdate(frontendActionId, dataContext, presentation, place, inputEvent)
    }
}

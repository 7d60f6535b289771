/*
 * Adjusts the frontend update of the highlight-usages action by checking the editor selection
 * before deferring to the BackendDelegatingActionCustomization base.
 */
package com.jetbrains.rider.actions.impl

import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.editor.Editor
import com.jetbrains.rdclient.actions.base.BackendDelegatingActionCustomization
import java.awt.event.InputEvent

class RiderHighlightUsagesActionCustomization : BackendDelegatingActionCustomization() {
    override fun frontendUpdate(frontendActionId: String, dataContext: DataContext, presentation: Presentation?, place: String, inputEvent: InputEvent?): Boolean {
        // Not handled on the frontend while the editor has a selection
        val selectionModel = dataContext.getData<Editor>(CommonDataKeys.EDITOR)?.selectionModel
        // With no editor in the context, selectionModel is null and null == true is false, so such
        // contexts go on to the base update.
        if (selectionModel?.hasSelection() == true){
            return false
        }
        return super.frontendUpdate(frontendActionId, dataContext, presentation, place, inputEvent)
    }
}

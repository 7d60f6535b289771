package com.jetbrains.rdclient.actions.cwm

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.ActionTimestampModel

/**
 * Tells the state an action starts in, so the backend can check it still holds.
 */
interface ActionTimestampModelProvider {
    fun createTimestampModel(actionId: String, dataContext: DataContext): ActionTimestampModel?

    companion object {
        val EP_NAME = ExtensionPointName<ActionTimestampModelProvider>("com.intellij.rdclient.actionTimestampModelProvider")

        /** The first provider that knows the context decides. */
        fun create(actionId: String, dataContext: DataContext): ActionTimestampModel? =
            EP_NAME.extensions.firstNotNullOfOrNull { it.createTimestampModel(actionId, dataContext) }
    }
}

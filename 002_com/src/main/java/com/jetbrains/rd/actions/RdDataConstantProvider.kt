package com.jetbrains.rd.actions

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.RdDataConstant

/**
 * Adds data constants of the action context, sent to the backend with an action.
 */
interface RdDataConstantProvider {
    fun getDataConstants(dataContext: DataContext): List<RdDataConstant>

    companion object {
        val EP_NAME = ExtensionPointName<RdDataConstantProvider>("com.intellij.rd.dataConstantProvider")

        /** The constants of every provider, in registration order. */
        fun collect(dataContext: DataContext): List<RdDataConstant> = EP_NAME.extensions.flatMap { it.getDataConstants(dataContext) }
    }
}

// Stand-in for the platform's declarative inlay hint data and its action service.
package com.intellij.codeInsight.hints.declarative.impl

import com.intellij.codeInsight.hints.declarative.InlayActionData
import com.intellij.codeInsight.hints.declarative.InlayActionHandler
import com.intellij.codeInsight.hints.declarative.InlayActionPayload
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.editor.event.EditorMouseEvent
import com.intellij.ui.awt.RelativePoint

/** A payload of a hint under its name. */
class InlayPayload(val payloadName: String, val payload: InlayActionPayload)

/** A hint as its provider made it: the provider's id and the payloads for its menu. */
class InlayData(val sourceId: String, val payloads: List<InlayPayload>)

open class DeclarativeInlayActionService {
    /** Hands a click to the handler registered under the action's id; an unknown id does nothing. */
    fun invokeActionHandler(actionData: InlayActionData, e: EditorMouseEvent) {
        val handler = InlayActionHandler.getActionHandler(actionData.handlerId) ?: return
        logActionHandlerInvoked(actionData.handlerId, handler.javaClass)
        handler.handleClick(e, actionData.payload)
    }

    /** The stand-in shows no context menu. */
    open fun invokeInlayMenu(hintData: InlayData, e: EditorMouseEvent, relativePoint: RelativePoint) {}

    /** The stand-in keeps no usage statistics. */
    open fun logActionHandlerInvoked(handlerId: String, handlerClass: Class<out InlayActionHandler>) {}

    companion object {
        @JvmStatic
        fun getInstance(): DeclarativeInlayActionService =
            ApplicationManager.getApplication().getService(DeclarativeInlayActionService::class.java) ?: DeclarativeInlayActionService()
    }
}

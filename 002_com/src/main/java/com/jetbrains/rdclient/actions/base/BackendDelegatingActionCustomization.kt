package com.jetbrains.rdclient.actions.base

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rdclient.actions.ActionCallPolicy
import java.awt.event.InputEvent

/**
 * Decides, for one backend-delegating action, whether the frontend takes part in an update.
 */
open class BackendDelegatingActionCustomization {
    /** True when the frontend handles the action; by default the call policy decides. */
    open fun frontendUpdate(frontendActionId: String, dataContext: DataContext, presentation: Presentation?, place: String, inputEvent: InputEvent?): Boolean =
        ActionCallPolicy.getInstance().getActionCallStrategy(dataContext, frontendActionId).isFrontendInvolved

    companion object {
        val EP_NAME = ExtensionPointName<BackendDelegatingActionCustomizationBean>("com.intellij.rdclient.backendDelegatingActionCustomization")

        /** The customization registered for the action, if any. */
        fun forAction(actionId: String): BackendDelegatingActionCustomization? =
            EP_NAME.extensions.firstOrNull { it.actionId == actionId }?.instance
    }
}

/** Registration of a customization: the action id and the implementing class. */
class BackendDelegatingActionCustomizationBean {
    var actionId: String = ""
    var implementation: String = ""

    val instance: BackendDelegatingActionCustomization by lazy {
        Class.forName(implementation).getDeclaredConstructor().newInstance() as BackendDelegatingActionCustomization
    }
}

package com.jetbrains.rdclient.actions

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import java.util.concurrent.ConcurrentHashMap

/** Where an action runs: on the frontend, on the backend, or both. */
enum class ActionCallStrategy(val isFrontendInvolved: Boolean) {
    FrontendOnly(true),
    BackendOnly(false),
    FrontendThenBackend(true)
}

/**
 * Decides where each action runs; an action nobody claimed for the frontend runs on the backend.
 */
@Service
class ActionCallPolicy {
    private val strategies = ConcurrentHashMap<String, ActionCallStrategy>()

    fun setStrategy(actionId: String, strategy: ActionCallStrategy) {
        strategies[actionId] = strategy
    }

    fun getActionCallStrategy(dataContext: DataContext, actionId: String): ActionCallStrategy =
        strategies[actionId] ?: ActionCallStrategy.BackendOnly

    companion object {
        fun getInstance(): ActionCallPolicy = service()
    }
}

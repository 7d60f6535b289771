/*
 * Keeps the Rider code lens options as persistent state in editor.xml and mirrors the
 * showUnavailableLenses flag into a reactive property that observers can follow. The platform
 * reads the State through getState and replaces it through loadState, and both do so under one
 * lock.
 */
package com.jetbrains.rider.codeVision.settings

import com.intellij.openapi.components.PersistentStateComponent
import com.intellij.openapi.components.SettingsCategory
import com.intellij.openapi.components.Storage
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rider.codeVision.vcs.VcsAuthorAction

@com.intellij.openapi.components.State(name = "RiderCodeLensSettings", storages = [Storage("editor.xml")], category = SettingsCategory.CODE)
class RiderCodeLensSettings : PersistentStateComponent<RiderCodeLensSettings.State> {
    class State {
        var showUnavailableLenses: Boolean = true
        var defaultVcsAction: VcsAuthorAction = VcsAuthorAction.Annotate
    }

    /**
     * Guards reading the state object in getState and swapping it in loadState.
     */
    private val stateLock = Any()

    private var state = State()

    override fun getState(): State {
        synchronized(stateLock) {
            return state
        }
    }
    override fun loadState(state: State) {
        synchronized(stateLock) {
            this.state = state
            // Swapping the object alone would leave the property holding the old value, so the
            // loaded flag is pushed to it here.
            showUnavailableLensesProperty.set(state.showUnavailableLenses)
        }
    }

    /**
     * Seeded from the default State at construction, because state is declared above and already
     * set. Later values arrive through loadState or the setter below.
     */
    val showUnavailableLensesProperty = OptProperty<Boolean>().apply { set(state.showUnavailableLenses) }
    var showUnavailableLenses: Boolean
        get() { return state.showUnavailableLenses }
        set(value) {
            state.showUnavailableLenses = value
            // Setting the property after the state keeps its observers in step with what is
            // persisted.
            showUnavailableLensesProperty.set(value)
        }

    var defaultVcsAction: VcsAuthorAction
        get() = state.defaultVcsAction
        set(value) { state.defaultVcsAction = value }
}

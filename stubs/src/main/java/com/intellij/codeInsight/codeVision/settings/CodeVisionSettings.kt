// Stand-in for the platform's lens settings: on/off, default place, places per group, providers switched off;
// the host keeps its state with the other states.
package com.intellij.codeInsight.codeVision.settings

import com.intellij.codeInsight.codeVision.CodeVisionAnchorKind
import com.intellij.openapi.components.PersistentStateComponent
import com.intellij.openapi.components.Service
import com.intellij.openapi.components.State
import com.intellij.openapi.components.Storage
import com.intellij.openapi.components.service

@Service
@State(name = "CodeVisionSettings", storages = [Storage("codeVision.xml")])
class CodeVisionSettings : PersistentStateComponent<CodeVisionSettings.State> {
  class State {
    var isEnabled: Boolean = true
    var defaultPosition: String = CodeVisionAnchorKind.Top.name
    var visibleMetricsAboveDeclarationCount: Int = 5
    var disabledCodeVisionProviderIds: MutableSet<String> = LinkedHashSet()
    var codeVisionGroupToPosition: MutableMap<String, String> = LinkedHashMap()
  }

  private var state = State()

  override fun getState(): State = state

  override fun loadState(state: State) {
    this.state = state
  }

  var codeVisionEnabled: Boolean
    get() = state.isEnabled
    set(value) { state.isEnabled = value }

  var defaultPosition: CodeVisionAnchorKind
    get() = CodeVisionAnchorKind.valueOf(state.defaultPosition)
    set(value) { state.defaultPosition = value.name }

  fun setPositionForGroup(groupId: String, position: CodeVisionAnchorKind) {
    state.codeVisionGroupToPosition[groupId] = position.name
  }

  fun getPositionForGroup(groupId: String): CodeVisionAnchorKind? = state.codeVisionGroupToPosition[groupId]?.let(CodeVisionAnchorKind::valueOf)

  fun setProviderEnabled(id: String, isEnabled: Boolean) {
    if (isEnabled) state.disabledCodeVisionProviderIds.remove(id) else state.disabledCodeVisionProviderIds.add(id)
  }

  fun isProviderEnabled(id: String): Boolean = id !in state.disabledCodeVisionProviderIds

  companion object {
    @JvmStatic
    fun getInstance(): CodeVisionSettings = service()
  }
}

package com.jetbrains.rider.codeVision.settings

import com.intellij.openapi.components.PersistentStateComponent
import com.intellij.openapi.components.State
import com.intellij.openapi.components.Storage
import com.intellij.openapi.components.service
import com.intellij.util.xmlb.XmlSerializerUtil

/** Where the old settings placed a lens. */
enum class CodeLensAnchorKind { Top, Right, NearScroll, EmptySpace, Default }

/**
 * The lens settings of earlier versions, kept to move them to the platform's settings once.
 */
@Deprecated("Moved to the platform's code vision settings")
@State(name = "OldRiderCodeLensSettings", storages = [Storage("codeLens.xml")])
class OldRiderCodeLensSettings : PersistentStateComponent<OldRiderCodeLensSettings> {
    var isTransfered = false
    var codeLensEnabled = true
    var showUnavailableLenses = true
    var defaultAnchor = CodeLensAnchorKind.Top
    /** Anchor names by lens group. */
    var providerAnchors: MutableMap<String, String> = LinkedHashMap()
    var providerEnabled: MutableMap<String, Boolean> = LinkedHashMap()

    override fun getState() = this
    override fun loadState(state: OldRiderCodeLensSettings) = XmlSerializerUtil.copyBean(state, this)

    /** The group's place, or null when none is stored or the name is unknown. */
    fun getAnchor(group: String): CodeLensAnchorKind? = providerAnchors[group]?.let { name -> CodeLensAnchorKind.entries.firstOrNull { it.name == name } }

    companion object {
        @Suppress("DEPRECATION")
        fun getInstance(): OldRiderCodeLensSettings = service()
    }
}

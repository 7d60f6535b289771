package com.jetbrains.rider.codeVision.settings

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service

/** Where the old settings placed a lens. */
enum class CodeLensAnchorKind { Top, Right, NearScroll, EmptySpace, Default }

/**
 * The lens settings of earlier versions, kept to move them to the platform's settings once.
 */
@Deprecated("Moved to the platform's code vision settings")
@Service
class OldRiderCodeLensSettings {
    var isTransfered = false
    var codeLensEnabled = true
    var showUnavailableLenses = true
    var defaultAnchor = CodeLensAnchorKind.Top
    /** Anchor names by lens group. */
    val providerAnchors: MutableMap<String, String> = LinkedHashMap()
    val providerEnabled: MutableMap<String, Boolean> = LinkedHashMap()

    /** The group's place, or null when none is stored or the name is unknown. */
    fun getAnchor(group: String): CodeLensAnchorKind? = providerAnchors[group]?.let { name -> CodeLensAnchorKind.entries.firstOrNull { it.name == name } }

    companion object {
        @Suppress("DEPRECATION")
        fun getInstance(): OldRiderCodeLensSettings = service()
    }
}

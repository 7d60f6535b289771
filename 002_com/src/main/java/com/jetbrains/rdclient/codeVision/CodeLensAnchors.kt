package com.jetbrains.rdclient.codeVision

import com.intellij.codeInsight.codeVision.CodeVisionAnchorKind
import com.jetbrains.rider.codeVision.settings.CodeLensAnchorKind

/** The platform's place for a lens place of the old settings. */
fun CodeLensAnchorKind.toIdeaModel(): CodeVisionAnchorKind = when (this) {
    CodeLensAnchorKind.Top -> CodeVisionAnchorKind.Top
    CodeLensAnchorKind.Right -> CodeVisionAnchorKind.Right
    CodeLensAnchorKind.NearScroll -> CodeVisionAnchorKind.NearScroll
    CodeLensAnchorKind.EmptySpace -> CodeVisionAnchorKind.EmptySpace
    CodeLensAnchorKind.Default -> CodeVisionAnchorKind.Default
}

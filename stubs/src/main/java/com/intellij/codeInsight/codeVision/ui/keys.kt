// Stand-in for the platform's key of the lenses an inlay shows.
package com.intellij.codeInsight.codeVision.ui

import com.intellij.codeInsight.codeVision.CodeVisionEntry
import com.intellij.openapi.util.Key

val LENSES_TO_RENDER_ON_INLAY: Key<List<CodeVisionEntry>> = Key.create("LENSES_TO_RENDER_ON_INLAY")

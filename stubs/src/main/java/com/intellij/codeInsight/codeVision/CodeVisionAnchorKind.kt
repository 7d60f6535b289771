// Stand-in for the platform's places a lens can be shown.
package com.intellij.codeInsight.codeVision

enum class CodeVisionAnchorKind { Top, Right, NearScroll, EmptySpace, Default }

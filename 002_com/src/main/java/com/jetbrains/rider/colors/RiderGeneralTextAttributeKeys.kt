package com.jetbrains.rider.colors

import com.intellij.openapi.editor.colors.TextAttributesKey

object RiderGeneralTextAttributeKeys {
    val CODE_VISION_DEFAULT: TextAttributesKey = TextAttributesKey.createTextAttributesKey("CODE_VISION_DEFAULT")
    val CODE_VISION_HOVERED: TextAttributesKey = TextAttributesKey.createTextAttributesKey("CODE_VISION_HOVERED")
}

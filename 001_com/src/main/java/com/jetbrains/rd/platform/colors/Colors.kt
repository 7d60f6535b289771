package com.jetbrains.rd.platform.colors

import com.jetbrains.rd.ide.model.AbstractColor
import com.jetbrains.rd.ide.model.RdColor
import java.awt.Color

/** The AWT colour of a protocol colour; a colour of a kind this side does not know is drawn transparent. */
fun AbstractColor.toColor(): Color = when (this) {
    is RdColor -> Color(red, green, blue, alpha)
    else -> Color(0, 0, 0, 0)
}

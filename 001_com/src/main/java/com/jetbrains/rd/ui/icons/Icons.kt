package com.jetbrains.rd.ui.icons

import com.jetbrains.rd.ide.model.IconModel
import java.awt.image.BufferedImage
import javax.swing.Icon
import javax.swing.ImageIcon

/**
 * The icon a model names. The host keeps no icon images, so each id gets a blank 16x16 icon that
 * carries the id as its description; a blank id names no icon.
 */
fun IconModel.fromModel(): Icon? =
    if (iconId.isBlank()) null else ImageIcon(BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), iconId)

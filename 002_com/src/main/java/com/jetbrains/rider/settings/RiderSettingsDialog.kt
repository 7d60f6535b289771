package com.jetbrains.rider.settings

import java.awt.image.BufferedImage
import javax.swing.Icon
import javax.swing.ImageIcon

object RiderSettingsDialog {
    /** The mark of a setting that is stored in no layer (a blank placeholder image). */
    val unlayeredSettingIcon: Icon = ImageIcon(BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "unlayeredSetting")
}
